/*
 * Holds one view at a time and sets its click to open a letter's detail through a DetailOpener.
 * Each bind replaces the held view, and clear removes the held view's click listener.
 */
package unnamed

import android.view.View

/**
 * Makes a cell open its letter's detail: paging through the letters of [bindGroups]' rows, or through the
 * letters [bindCodePoints] names. [clear] takes the cell's click back.
 */
class DetailBinder(private var bound: View?) {
    /**
     * The rows are flattened on each tap, not at bind time: rows of 3 and 2 letters give 5 items
     * in row order, and null groups pass null items.
     */
    fun bindGroups(
        view: View, opener: DetailOpener, billing: BillingProvider?, panel: BottomPanel<*>?, groups: Array<ListItem>?,
        position: Int, total: Int, alphabet: Short, symbol: CharacterInfo, requiresPremium: Boolean,
    ) {
        // The previously held view's listener is not removed here, so clear should be called
        // before binding a different view.
        bound = view
        view.setOnClickListener {
            val items = groups?.flatMap { row -> (0 until row.size()).map(row::letterAt) }?.toTypedArray<AlphabetLetter<CharacterInfo>?>()
            opener.onItemSelected(position, items, AlphabetLetter(alphabet, symbol))
        }
    }

    fun bindCodePoints(
        view: View, opener: DetailOpener, billing: BillingProvider?, panel: BottomPanel<*>?, unicodes: Array<String>,
        alphabets: ShortArray, position: Int, total: Int, alphabet: Short, symbol: CharacterInfo, requiresPremium: Boolean,
    ) {
        bound = view
        // The arrays are passed as they are; the opener reads unicodes and alphabets in parallel.
        view.setOnClickListener { opener.onUnicodeSelected(position, unicodes, alphabets, AlphabetLetter(alphabet, symbol)) }
    }

    fun clear() {
        bound?.setOnClickListener(null)
        bound = null
    }
}
