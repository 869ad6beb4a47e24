/*
 * Binds the writer screen's views to the view model in both directions. Typing flows from the
 * input field into setInput. The model's input, output state and keyboard-card flag flow back into
 * the field and the output list adapter. The language dropdowns are filled from the catalog and
 * selected again from the stored settings on every settings change. Their selection listeners are
 * attached only after the first settings emission. The controller also acts as the adapter's menu
 * and explore listener, and it shuts the speaker down when the activity is destroyed.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import net.lorbetix.write.MainActivity
import net.lorbetix.write.R
import net.lorbetix.write.list.CharacterListActivity
import net.lorbetix.write.transliterator.MainWriterRecyclerView
import net.lorbetix.write.transliterator.TranscriptorLayoutManager

/**
 * Wires the writer screen (layout main) to its view model: the input, the source and target
 * dropdowns, the list of output rows, the output card's menu and explain button.
 */
class Controller(private val activity: MainActivity, val viewModel: WriteViewModel) :
    LanguageHost, MoreMenu.Listener, OnExploreListener {
    val list: MainWriterRecyclerView = (activity as Activity).findViewById(R.id.writer_list)
    val input: EditText = (activity as Activity).findViewById(R.id.input)
    private val sourceSpinner: Spinner = (activity as Activity).findViewById(R.id.spinner_from)
    private val targetSpinner: Spinner = (activity as Activity).findViewById(R.id.spinner_to)
    private val sources = LanguageDropdownAdapter(LanguageCatalog.SOURCE, LanguageCatalog.instance.sources(), activity)
    private val targets = LanguageDropdownAdapter(LanguageCatalog.TARGET, LanguageCatalog.instance.targets(), activity)
    /**
     * The lambda reads the output each time it runs, so the speaker gets whatever the output holds
     * at that moment, not its value at construction.
     */
    val speaker = Speaker(activity) { viewModel.getOutput().value }
    /**
     * The controller itself is passed twice, once for each of its listener roles.
     */
    val adapter = OutputAdapter(activity, viewModel, this, this, speaker)

    init {
        // One span laid out vertically, so the output rows stack in a single column.
        list.layoutManager = TranscriptorLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        list.adapter = adapter
        // A null Editable is sent as an empty string, so the model never receives null from the
        // field.
        input.doAfterTextChanged { viewModel.setInput(it?.toString() ?: "") }
        // Text is written back only when it differs from the field. Without this check, setText
        // would fire doAfterTextChanged, send the same text to the model again and loop, and would
        // also move the cursor while the user types.
        viewModel.getInput().observe(activity) { text ->
            if (text.toString() != input.text.toString()) {
                input.setText(text)
                // Puts the cursor after the last character of the text just set.
                input.setSelection(input.length())
            }
        }
        viewModel.getOutputState().observe(activity) { adapter.submit(it) }
        viewModel.keyboardCardShown.observe(activity) { adapter.setKeyboardShown(it) }
        sourceSpinner.adapter = sources
        targetSpinner.adapter = targets
        // The dropdowns listen once they show the stored choice, so their first selection keeps it.
        viewModel.settingsLive.observe(activity) {
            // Runs on every settings change, so the dropdowns follow the stored source and target.
            showLanguages()
            // The null check keeps a single pair of listeners across later settings emissions.
            if (sourceSpinner.onItemSelectedListener == null) {
                sourceSpinner.onItemSelectedListener = LanguageSelectedListener(this, viewModel)
                targetSpinner.onItemSelectedListener = LanguageSelectedListener(this, viewModel)
            }
        }
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) speaker.shutdown()
        })
    }

    /** Selects the source and target in use. */
    private fun showLanguages() {
        // positionOf gives a negative position for a code the list lacks. Only non-negative
        // positions are applied below, so in that case the spinner keeps its current selection.
        sources.selected = sources.positionOf(viewModel.getSettingsLanguageCode())
        targets.selected = targets.positionOf(viewModel.getSettingsVoice())
        if (sources.selected >= 0) sourceSpinner.setSelection(sources.selected)
        if (targets.selected >= 0) targetSpinner.setSelection(targets.selected)
    }

    override fun currentLanguage(): Short = viewModel.currentLanguage()

    override fun getLanguageCode(): Short = viewModel.getLanguageCode()

    /** A refused (locked) choice goes back to the one in use, and the upgrade is offered. */
    override fun onLanguageSet(option: LanguageOption) {
        if (viewModel.isRefused(option)) {
            // Resetting both dropdowns from the settings undoes the refused selection on screen
            // before the upgrade dialog opens.
            showLanguages()
            activity.showUpgradeDialog()
        }
    }

    /** The output card's menu (target_msgscr). */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Read once, so every action below works on the same output object.
        val output = viewModel.currentOutput()
        when (item.itemId) {
            // Both copy actions pass the chosen text to ColorApplier.apply along with the list and
            // the activity.
            R.id.action_copy_text -> ColorApplier.apply(output.getText(), list, activity, activity, false)
            R.id.action_copy_phonetic -> ColorApplier.apply(output.getTranscription(), list, activity, activity, false)
            R.id.action_share_text -> TextActions.share(output.getText(), activity)
            R.id.action_share_phonetic -> TextActions.share(output.getTranscription(), activity)
            R.id.action_fullscreen -> MainActivity.checkActivationWithDefaults(activity, false, 1, null)
            // toString drops any spans, so the lookup gets plain text.
            R.id.action_web_search -> activity.lookUpWord(output.getText().toString())
            else -> return false
        }
        // Returning true marks the item as handled. Unknown ids return false above so that other
        // handlers may take them.
        return true
    }

    /** Lists the letters of the output in the character list, or the whole list while there is none. */
    override fun onExplore(v: View) {
        // Each item gives a text and a style code. Both arrays are built from the same list in the
        // same order, so entry i of one matches entry i of the other.
        val spans = viewModel.getLanguageList().getItems()
        val intent = Intent(activity, CharacterListActivity::class.java)
        if (spans.isNotEmpty()) {
            val args = Bundle()
            DialogArgs.putItems(args, spans.map { it.text() }.toTypedArray(), spans.map { it.styleCode() }.toShortArray())
            intent.putExtras(args)
        }
        activity.startActivity(intent)
    }
}
