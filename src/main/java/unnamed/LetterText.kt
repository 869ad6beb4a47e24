/*
 * Groups the plain value types for a letter's texts; each toString gives only the shown text, so a
 * printed entry shows its word and none of its ids or notes.
 */
package unnamed

/** The texts of a letter. */
object LetterText {
    /** Told of a letter's texts; CompositeInterface takes on this role. */
    interface Listener

    /** A name of a letter, with its traditional form and an alternative spelling; id -1 is none. */
    class Name(val text: String, val id: Int, val alternative: String?, val traditional: String?) {
        override fun toString(): String = text
    }

    /** A word that shows a letter, with its text id and translation. */
    class ExampleWord(val word: String, val id: Int, val translation: String?, val note: String?) {
        override fun toString(): String = word
    }
}
