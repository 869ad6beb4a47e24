/*
 * Compares an alphabet id against two fixed ids, widening the Short first.
 */
package unnamed

object ScriptCheck {
    /** Syllabics (52, 162) write their own punctuation. */
    fun isAlternateScript(target: Short): Boolean = target.toInt() == 52 || target.toInt() == 162
}
