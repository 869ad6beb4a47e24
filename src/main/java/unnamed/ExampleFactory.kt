/*
 * Builds a LetterText.ExampleWord from Java by applying a Kotlin-style default mask: mask 12 drops
 * both the translation and the note.
 */
package unnamed

object ExampleFactory {
    /** The Kotlin default-argument form: mask bit 4 leaves out the translation, bit 8 the note. */
    @JvmStatic
    fun example(word: String, id: Int, translation: String?, note: String?, mask: Int, marker: Any?): LetterText.ExampleWord =
        LetterText.ExampleWord(word, id, if ((mask and 4) != 0) null else translation, if ((mask and 8) != 0) null else note)
}
