/*
 * Holds a script code and its text as a String copy, so later edits to a mutable source don't
 * show; toString prints code:text.
 */
package unnamed

/** A run of output text in one script, by script code. */
class StyledSpan(private val code: Short, text: CharSequence) {
    private var text: String = text.toString()

    fun styleCode(): Short = code

    fun text(): String = text

    fun setText(text: CharSequence) {
        this.text = text.toString()
    }

    override fun toString(): String = "$code:$text"
}
