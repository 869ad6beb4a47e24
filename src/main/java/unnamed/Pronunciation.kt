package unnamed

/** How a recording is named when there is no recording to play. */
object Pronunciation {
    /** Text to speak for a sound, in the language [languageTag] (null: the app's language). */
    open class LabelText(val text: String, val languageTag: String?)

    /** A title that is a number in words ("first"...), shown from its string resource [stringRes]. */
    class Ordinal(val stringRes: Int, text: String) : TitleLabel(text)
}
