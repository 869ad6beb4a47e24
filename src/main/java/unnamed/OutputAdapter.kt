/*
 * Rows, ids and view types all come from the formatter, recomputed from the current state on every
 * call. submit swaps in a new state and lets DiffUtil update only changed rows; setKeyboardShown
 * toggles the keyboard card in the last leading row. Binding picks what to show by the holder's
 * class.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import net.lorbetix.write.MainActivity

/**
 * The writer's list: its leading rows (LetterFormatter.fillLeadingItems: the output card, the
 * speech card of its transcription, the output language) and the saved outputs. The output
 * language row holds the keyboard card (view type 36) until the card is dismissed.
 */
open class OutputAdapter(
    private val activity: MainActivity,
    private val vm: WriteViewModel,
    private val onMore: MoreMenu.Listener,
    private val onExplore: OnExploreListener,
    private val speaker: Speaker,
) : RecyclerView.Adapter<OutputViewHolder>() {
    private val formatter: LetterFormatter = KeyboardLayoutProvider.instance
    /**
     * The view model's state must already hold a value when the adapter is built; null throws
     * here.
     */
    private var state: OutputState = vm.getOutputState().value!!
    private val saved = SavedTransliterations(emptyList())
    /**
     * Starts true, so the card shows until setKeyboardShown(false).
     */
    private var keyboardShown = true

    /** Shows [newState], changing only the rows whose content changed. */
    fun submit(newState: OutputState) {
        val old = state
        val oldLanguage = formatter.getOutputLanguage(old)
        val newLanguage = formatter.getOutputLanguage(newState)
        val diff = DiffUtil.calculateDiff(
            TransliterationDiffCallback(false, false, old, newState, oldLanguage, newLanguage, saved, saved, null, null)
        )
        // The state changes before the updates go out, so rows rebound by the dispatch read the
        // new state.
        state = newState
        diff.dispatchUpdatesTo(this)
        // The output card (first row) shows the target's name and its Alphabet button: a new target rebinds it, same text or not.
        if (oldLanguage != newLanguage) {
            notifyItemChanged(0)
        }
    }

    fun setKeyboardShown(shown: Boolean) {
        if (shown != keyboardShown) {
            keyboardShown = shown
            // The card sits in the last leading row: with three leading items row 2 rebinds and
            // getItemViewType picks its type again.
            notifyItemChanged(leadingItems().size - 1)
        }
    }

    private fun leadingItems(): LongArray = formatter.getLeadingItems(false, false, state.getOutput(), null)

    override fun getItemCount(): Int = formatter.countLeadingItems(false, false, state.getOutput(), saved, null)

    override fun getItemId(position: Int): Long = formatter.getItemId(position, false, state.getOutput(), saved, leadingItems())

    override fun getItemViewType(position: Int): Int {
        val type = formatter.getViewType(getItemId(position))
        val language = formatter.getOutputLanguage(state)
        // Only a type-39 row switches, and only while the card is shown and the language has a
        // keyboard; other types pass through.
        return if (type == 39 && keyboardShown && formatter.showsKeyboard(language)) 36 else type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OutputViewHolder =
        formatter.createViewHolder(parent, this, viewType, vm, onMore)

    override fun onBindViewHolder(holder: OutputViewHolder, position: Int) {
        val output = state.getOutput()
        val language = output.getLanguage()
        when (holder) {
            is OutputCardHolder -> {
                // The card gets the row's id, the language with its name, and the display text
                // instead of the raw output text.
                val item = TranscriptionItem(
                    getItemId(position), TranscriptionItem.Source(language, language.name), state.getDisplayText(), false
                )
                holder.bind(vm, onExplore, onMore, item, position, vm.textColor, false, false)
                holder.refreshTextSize()
            }
            is TransliterationCardHolder -> {
                // Colours are read from preferences on each bind, so a change shows the next time
                // the row binds.
                val prefs = activity.sharedPrefs
                holder.bind(
                    vm, output.getTranscription(), activity, speaker,
                    ColorPrefs.backgroundColor(prefs), ColorPrefs.textColor(prefs),
                    holder.usesDefaultTextColor, holder.usesDefaultBackground
                )
            }
            is KeyboardViewHolder -> holder.bindKeyboard(
                vm, KeyboardRegistry.INSTANCE.layoutProvider, activity, View.OnClickListener { vm.dismissKeyboardCard() },
                activity, language.code, output.key().first, position, itemCount, false, false,
                formatter.getSymbolGroups(language.code) ?: emptyMap()
            )
            is OutputLanguageHolder -> holder.bind(language) { vm.onOutputTapped() }
        }
    }

    /**
     * Unbinds, then releases, each only for holders of that kind; others are left as they are.
     */
    override fun onViewRecycled(holder: OutputViewHolder) {
        (holder as? Unbindable)?.unbind()
        (holder as? BaseCardHolder)?.release()
    }
}
