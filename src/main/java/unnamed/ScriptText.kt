/*
 * Exposes a Short alphabet id alongside the script's own text.
 */
package unnamed

/** A letter whose title is a text of alphabet [script], shown transliterated into the user's language. */
interface ScriptText {
    val script: Short
    val scriptText: String
}
