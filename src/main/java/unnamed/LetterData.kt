package unnamed

/** Extra data a letter may carry. */
object LetterData {
    /** A letter's description; its name, when present, labels the letter. */
    class Description(val name: String?)

    /** A relative path of a letter's media file. */
    class Path(val value: String)
}
