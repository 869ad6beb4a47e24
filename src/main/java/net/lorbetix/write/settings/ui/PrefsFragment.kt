package net.lorbetix.write.settings.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.preference.ListPreference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import net.lorbetix.write.R
import unnamed.BottomPanel
import unnamed.PrefsViewModel
import unnamed.UserPreferences
import unnamed.toLanguageOption

/**
 * The settings (res/xml/settings.xml). The word separator, special characters, number conversion,
 * primary language, keyboard advertisement and language pair live in DataStore: each change goes
 * through the view model's setter, and the screen shows what the settings flow emits. The preview's
 * colours are plain shared preferences. A setting the licence refuses keeps its value and opens
 * the upgrade offer.
 */
class PrefsFragment : PreferenceFragmentCompat() {
    private val viewModel: PrefsViewModel by lazy { ViewModelProvider(requireActivity()).get(PrefsViewModel::class.java) }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.settings, rootKey)
        val vm = viewModel
        val names = vm.languageItems.map { it.name }.toTypedArray()
        val codes = vm.languageItems.map { it.code.toString() }.toTypedArray()
        for (key in arrayOf(PRIMARY_LANGUAGE, LANG_TO)) {
            list(key).entries = names
            list(key).entryValues = codes
        }
        list(WORD_SEPARATOR).setOnPreferenceChangeListener { _, value -> offerIfRefused(vm.changeWordSeparator(value as String)) }
        list(PRIMARY_LANGUAGE).setOnPreferenceChangeListener { _, value ->
            vm.changePrimaryLanguage((value as String).toShort())
            true
        }
        switch(SPECIAL_CHARS).setOnPreferenceChangeListener { _, value ->
            vm.setSpecialCharacterEnabled(value as Boolean)
            true
        }
        switch(CONVERT_NUMBERS).setOnPreferenceChangeListener { _, value ->
            vm.changeConvertNumbersPref(value as Boolean)
            true
        }
        switch(HIDE_KEYBOARD_AD).setOnPreferenceChangeListener { _, value -> offerIfRefused(vm.pleaseHideKeyboardAdvertisement(value as Boolean)) }
        list(LANG_FROM).setOnPreferenceChangeListener { _, value -> offerIfRefused(vm.changeLangFrom((value as String).toShort().toLanguageOption())) }
        list(LANG_TO).setOnPreferenceChangeListener { _, value -> offerIfRefused(vm.changeLangTo((value as String).toShort().toLanguageOption())) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.settingsLive.observe(viewLifecycleOwner) { show(it) }
        viewModel.selectedCategory.observe(viewLifecycleOwner) { key -> if (key != null) scrollToPreference(key) }
    }

    /** Special characters and number conversion are set for the primary language, when it has them. */
    private fun show(settings: UserPreferences) {
        val primary = settings.selectedLanguage()
        val perLanguage = viewModel.languageItems.any { it.code == primary }
        list(WORD_SEPARATOR).value = settings.wordSeparator().toPreferenceValue()
        list(PRIMARY_LANGUAGE).value = primary.toString()
        switch(SPECIAL_CHARS).isEnabled = perLanguage
        switch(SPECIAL_CHARS).isChecked = primary in settings.blockedLanguages()
        switch(CONVERT_NUMBERS).isEnabled = perLanguage
        switch(CONVERT_NUMBERS).isChecked = settings.supports(primary)
        switch(HIDE_KEYBOARD_AD).isChecked = settings.isKeyboardAdHidden()
        list(LANG_FROM).value = settings.sourceLanguage().toString()
        list(LANG_TO).value = settings.targetLanguage().toString()
    }

    private fun offerIfRefused(allowed: Boolean): Boolean {
        if (!allowed) {
            (requireActivity() as BottomPanel<*>).showUpgradeDialog()
        }
        return allowed
    }

    private fun list(key: String): ListPreference = findPreference(key)!!

    private fun switch(key: String): SwitchPreferenceCompat = findPreference(key)!!

    companion object {
        private const val WORD_SEPARATOR = "pref_key_word_separator"
        private const val PRIMARY_LANGUAGE = "primlang"
        private const val SPECIAL_CHARS = "special_chars"
        private const val CONVERT_NUMBERS = "convert_numbers"
        private const val HIDE_KEYBOARD_AD = "hide_keyboard_ad"
        private const val LANG_FROM = "alphabet_from"
        private const val LANG_TO = "alphabet_to"
    }
}
