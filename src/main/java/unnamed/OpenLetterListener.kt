/*
 * Opens details either from a letter object or from an index with text and character strings; both
 * take a title, null for none, and a removeFromSource flag.
 */
package unnamed

/** Opens a character's detail: a known one, or one given by its text. */
interface OpenLetterListener {
    fun onLetterSelected(letter: AlphabetLetter<CharacterInfo>, title: String?, removeFromSource: Boolean)

    fun onCharacterSelected(index: Short, title: String?, unicode: String, character: String, removeFromSource: Boolean)
}
