/*
 * One callback receives the composing text, a cursor position and a delete length together.
 */
package unnamed

/** Shows the text being composed and how much of it a delete removes. */
interface ComposingHolder {
    fun showComposing(composing: CharSequence, cursor: Int, deleteLength: Int)
}
