/*
 * Looks up a stanza by its rune character, but only for the Elder Futhark alphabet id; any other
 * alphabet, or a rune not listed, gives null. Each stanza pairs the rune and its source line with
 * string resource ids, and these are copied into a new PoemItem.
 */
package unnamed

import net.lorbetix.write.R

/** Opening lines of the Old English rune poem, for the runes it begins with. */
object RunePoems {
    private class Stanza(val rune: String, val source: String, val transliteration: Int, val translation: Int)

    private val stanzas = listOf(
        Stanza("\u16a0", "\u16a0\u16d6\u16a9\u16bb \u16d2\u16a3\u16a6 \u16a0\u16b1\u16a9\u16a0\u16a2\u16b1", R.string.detail_poem_feoh, R.string.detail_poem_feoh_translation),
        Stanza("\u16a6", "\u16a6\u16a9\u16b1\u16be \u16d2\u16a3\u16a6 \u16a6\u16e0\u16b1\u16da\u16d6 \u16cb\u16b3\u16e0\u16b1\u16c8", R.string.detail_poem_thorn, R.string.detail_poem_thorn_translation),
    )

    fun stanzaOf(alphabet: Short, unicode: String): PoemItem? =
        if (alphabet != TimePeriod.ELDER_FUTHARK.alphabetId) null
        else stanzas.firstOrNull { it.rune == unicode }?.let { PoemItem(it.rune, it.source, it.transliteration, it.translation) }
}
