/*
 * Keeps the user's settings in a single Preferences DataStore file and exposes them as flows of
 * typed values, with a suspend setter for each key. Each emission of the store is mapped to one
 * UserPreferences value, or to one Boolean per language in supportFlows, and any key that is
 * absent is filled with a default. A read that fails with an IOException emits empty preferences,
 * so every field falls back to its default instead of ending the flow. Instances come only from
 * getInstance; the context and outLangs of the first call fix the instance for the whole process.
 */
package unnamed

import android.content.Context
import android.util.Log
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import net.lorbetix.write.R
import java.io.IOException

class UserPreferencesRepository private constructor(
    context: Context,
    outLangs: ShortArray,
) {

    /**
     * Property containing the user preferences, as a flow.
     * Read errors of type IOException fall back to empty preferences.
     */
    val userPreferencesFlow: Flow<UserPreferences>

    /**
     * Preferences keys to be used for the data store's preference-map
     */
    private object PreferenceKeys {
        val wordSeparatorKey = stringPreferencesKey("pref_key_word_separator")
        val showCompletedKey = booleanPreferencesKey("show_completed")
        val alphabetToKey = intPreferencesKey("alphabet_to")
        val alphabetFromKey = intPreferencesKey("alphabet_from")
        val primaryLangKey = intPreferencesKey("primlang")
        val hideKeyboardAdKey = booleanPreferencesKey("hide_keyboard_ad")
    }


    /**
     * DataStore allows only one active instance per file in a process, so a second repository over
     * the same file would conflict; this is why construction goes through getInstance.
     */
    private val dataStore = PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("user_preferences") }
    /**
     * first() throws NoSuchElementException when outLangs is empty, so the constructor needs at
     * least one language.
     */
    val defaultLang: Short = outLangs.first()
    val isLargeScreen = context.resources.getBoolean(R.bool.is_large_screen)
    private val specialCharsPrefs = SpecialCharsPrefs(outLangs)
    private val convertNumbersPrefs = ConvertNumbersPrefs(outLangs)
    /**
     * Each language gets its own flow over the whole store, and every flow re-runs on any
     * preference change. When the key is absent the flow yields false, and selectFlag is called
     * again on each such emission.
     */
    val supportFlows: Map<Short, Flow<Boolean>> = convertNumbersPrefs
        .flags.map { (lang, key) ->
            lang to dataStore.data
            .catch { exception -> handleReadError(this, exception) }
            .map { prefs ->
                prefs[key] ?: run {
                    KeyboardLayoutProvider.instance.selectFlag(lang, false)
                    false
                }
            }
        }.toMap()

    init {
        // The init block runs after the property initializers above it, so dataStore and both
        // prefs helpers already exist when this pipeline is built.
        userPreferencesFlow = dataStore.data
            .catch { exception -> handleReadError(this, exception) }
            .map { prefs ->
                UserPreferences(
                    readAlphabetFrom(prefs),
                    readAlphabetTo(prefs),
                    readPrimaryLang(prefs),
                    WordSeparatorPreference.fromValue(prefs[PreferenceKeys.wordSeparatorKey]),
                    readConvertNumbers(prefs),
                    readSpecialChars(prefs),
                    prefs[PreferenceKeys.hideKeyboardAdKey] == true
                )
            }
    }

    /**
     * The result starts from the defaults and only adds languages, so a stored false never removes
     * a default. With no stored key and isLargeScreen true, the language is added.
     */
    private fun readSpecialChars(prefs: Preferences): HashSet<Short> =
        HashSet<Short>(specialCharsPrefs.defaults).apply {
            for ((lang, key) in specialCharsPrefs.flags) {
                val isEnabled = prefs[key] ?: run {
                    KeyboardLayoutProvider.instance.resolveFlag(lang, isLargeScreen)
                    isLargeScreen
                }
                if (isEnabled) add(lang)
            }
        }

    /**
     * Same shape as readSpecialChars, but an absent key counts as false instead of isLargeScreen.
     */
    private fun readConvertNumbers(prefs: Preferences): HashSet<Short> =
        HashSet<Short>(convertNumbersPrefs.defaults).apply {
            for ((lang, key) in convertNumbersPrefs.flags) {
                val isEnabled = prefs[key] ?: run {
                    KeyboardLayoutProvider.instance.selectFlag(lang, false)
                    false
                }
                if (isEnabled) add(lang)
            }
        }

    private fun readAlphabetFrom(prefs: Preferences) =
        (prefs[PreferenceKeys.alphabetFromKey] ?: 511).toShort()

    /**
     * With no stored value this falls back to the first entry of outLangs, not to 511.
     */
    private fun readAlphabetTo(prefs: Preferences) =
        (prefs[PreferenceKeys.alphabetToKey] ?: defaultLang.toInt()).toShort()

    private fun readPrimaryLang(prefs: Preferences) =
        (prefs[PreferenceKeys.primaryLangKey] ?: 511).toShort()

    /**
     * Only an IOException is recovered from; any other exception is rethrown and ends the
     * collecting flow with that error.
     */
    suspend fun handleReadError(collector: FlowCollector<Preferences>, exception: Throwable) {
        if (exception is IOException) {
            Log.e("BEUserPreferencesRepo", "Error reading preferences.", exception)
            collector.emit(emptyPreferences())
        } else throw exception
    }

    /**
     * If lang has no key in flags, the edit still runs but changes nothing.
     */
    suspend fun setSpecialCharsEnabled(lang: Short, enabled: Boolean) {
        dataStore.edit { prefs ->
            specialCharsPrefs.flags[lang]?.let { key ->
                prefs[key] = enabled
            }
        }
    }

    suspend fun setConvertNumbersEnabled(lang: Short, enabled: Boolean) {
        dataStore.edit { prefs ->
            convertNumbersPrefs.flags[lang]?.let { key ->
                prefs[key] = enabled
            }
        }
    }

    suspend fun setKeyboardAdvertisementHidden(hidden: Boolean) {
        dataStore.edit { prefs -> prefs[PreferenceKeys.hideKeyboardAdKey] = hidden }
    }

    suspend fun setLangFrom(langFrom: LanguageOption) {
        dataStore.edit { prefs -> prefs[PreferenceKeys.alphabetFromKey] = langFrom.code.toInt() }
    }

    suspend fun setLangFromAndLangTo(langFrom: Short, langTo: Short) {
        // Both keys are written in one edit transaction, so collectors never see the new source
        // paired with the old target.
        dataStore.edit { prefs ->
            prefs[PreferenceKeys.alphabetFromKey] = langFrom.toInt()
            prefs[PreferenceKeys.alphabetToKey] = langTo.toInt()
        }
    }

    suspend fun setLangTo(langTo: Short) {
        dataStore.edit { prefs -> prefs[PreferenceKeys.alphabetToKey] = langTo.toInt() }
    }

    suspend fun setPreferredWordSeparator(separator: PunctuationMode) {
        dataStore.edit { prefs -> prefs[PreferenceKeys.wordSeparatorKey] = separator.toPreferenceValue() }
    }

    suspend fun setPrimaryLanguage(lang: Short) {
        dataStore.edit { prefs -> prefs[PreferenceKeys.primaryLangKey] = lang.toInt() }
    }

    companion object Companion {
        /**
         * Volatile together with the second null check inside synchronized is double-checked
         * locking, so concurrent first calls build exactly one instance.
         */
        @Volatile
        private var instance: UserPreferencesRepository? = null

        fun getInstance(context: Context, outLangs: ShortArray): UserPreferencesRepository =
            instance ?: synchronized(this) {
                // Once an instance exists, the context and outLangs passed to later calls are
                // ignored.
                instance ?: UserPreferencesRepository(context, outLangs).also { instance = it }
            }
    }
}
