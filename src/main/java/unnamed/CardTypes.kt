/*
 * Names the item view types that the card lists' adapters hand to RecyclerView.
 */
package unnamed

/** The view types of the card lists: CardAdapter's, then the detail page's own cards. */
object CardTypes {
    /**
     * Every value must differ from all the others, since RecyclerView picks a holder's layout by
     * view type alone.
     */
    const val TEXT = 1256
    const val KEY_VALUE = 1513
    const val FAVORITE = 1517
    const val LETTER_HEADER = 1019
    const val ROW_5 = 1555
    const val ROW_6 = 1556
    const val ROW_9 = 1559
    const val LETTER_LIST = 1007
    const val PADDING = 888888888
    const val DETAIL = 2001
    const val PHONETIC = 2002
    const val WORD_CARD = 2003
    const val WORD = 2004
    const val EVOLUTION = 2005
    const val POEM = 2006
    const val CHART = 2007
}
