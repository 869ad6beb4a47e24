/*
 * Maps the four alphabet ids of AlphabetRows to their list titles. Every other id gets
 * header_main, which AlphabetNames reads as no title of its own.
 */
package unnamed

import net.lorbetix.write.R

/** The list's title for each alphabet; header_main where the alphabet has none of its own. */
object AlphabetTitles {
    fun titleFor(alphabet: Short): Int = when (alphabet) {
        AlphabetRows.CHEROKEE -> R.string.list_title_cherokee
        AlphabetRows.SYLLABICS -> R.string.list_title_syllabics
        AlphabetRows.SYLLABICS_ALT -> R.string.list_title_syllabics_alt
        AlphabetRows.LATIN -> R.string.list_title_latin
        else -> R.string.header_main
    }
}
