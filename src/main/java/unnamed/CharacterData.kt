/*
 * Builds a character card's display record from a letter, writing its text as decimal code points.
 */
package unnamed

/** What a character card shows of a character. */
data class CharacterData(
    val nativeName: CharSequence?,
    val script: Short,
    val characterId: String,
    val label: String?,
    val tag: String?,
    val decimalText: String,
) {
    companion object {
        /** [letter] as its card shows it: [nativeName] over it, its title, and its code points in decimal. */
        @JvmStatic
        fun of(letter: AlphabetLetter<CharacterInfo>, nativeName: CharSequence?): CharacterData {
            val info = letter.letter()
            val text = info.unicode
            val codePoints = StringBuilder()
            var i = 0
            // Steps by code point, not by char, so a surrogate pair gives one number: U+13A0
            // yields "5024", while U+1F600 yields "128512" and advances i by 2.
            while (i < text.length) {
                val codePoint = Character.codePointAt(text, i)
                if (codePoints.isNotEmpty()) codePoints.append(' ')
                codePoints.append(codePoint)
                i += Character.charCount(codePoint)
            }
            // The title fills both label and tag, and the character's text serves as its id.
            return CharacterData(nativeName, letter.alphabetId(), text, info.title, info.title, codePoints.toString())
        }
    }
}
