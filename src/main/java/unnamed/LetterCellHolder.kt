/*
 * Binds a list cell in one of two ways. bindCompact is for an alphabet's rows and passes the row
 * groups and alphabet to bindWithDetailOpener. bindDetailed is for a text's rows and passes the
 * unicodes and alphabets arrays to bindUnicodes. Both paths run the same four steps in the same
 * order: show every view, bind the card, set the transliteration from titleSymbol, then set the
 * prefix from the card. Keep that order when adding a path, so that every later step works on
 * views that are already visible.
 */
package unnamed

import android.view.View

/** A letter cell of the list: compact in an alphabet's rows, detailed (with play button) in a text's rows. */
class LetterCellHolder(view: View) : LetterViewHolder(view) {
    override fun bindCompact(
        card: AlphabetLetter<out CharacterInfo>, alphabet: Short, display: CharSequence, typeface: android.graphics.Typeface?,
        titleSymbol: CharacterInfo?, audioId: String?, label: Pronunciation.LabelText?, groups: Array<ListItem>?, position: Int,
        total: Int, detailOpener: DetailOpener, playListener: PlayListener, ras: RasProvider, billingProvider: BillingProvider,
        panel: BottomPanel<*>?, listener: CharacterListener, showBaselines: Boolean, prefixText: String?,
    ) {
        // This comes first, so nothing the card bind does is undone by making views visible again.
        showAllViews()
        // Position and total are forwarded with the groups, letting the shared binder place this
        // row within its group.
        bindWithDetailOpener(card, display, billingProvider, panel, typeface, titleSymbol, listener, audioId, label, playListener, ras, showBaselines, detailOpener, groups, position, total, alphabet)
        bindTransliteration(titleSymbol)
        setPrefixFromCard(prefixText, card)
    }

    /**
     * This path differs from the compact one only in taking unicodes and alphabets instead of
     * groups and a single alphabet.
     */
    override fun bindDetailed(
        card: AlphabetLetter<out CharacterInfo>, display: CharSequence, typeface: android.graphics.Typeface?, titleSymbol: CharacterInfo?,
        unicodes: Array<String>, alphabets: ShortArray, audioId: String?, label: Pronunciation.LabelText?, position: Int, total: Int,
        detailOpener: DetailOpener, playListener: PlayListener, ras: RasProvider, billingProvider: BillingProvider, panel: BottomPanel<*>?,
        listener: CharacterListener, showBaselines: Boolean, prefixText: String?,
    ) {
        showAllViews()
        bindUnicodes(card, display, billingProvider, panel, typeface, titleSymbol, listener, audioId, label, playListener, ras, showBaselines, detailOpener, unicodes, alphabets, position, total)
        // Both paths set the transliteration from titleSymbol after the card, so a null
        // titleSymbol is handed on as is.
        bindTransliteration(titleSymbol)
        setPrefixFromCard(prefixText, card)
    }
}
