/*
 * Fixes the case setting, default letters and normal mode for AbstractEntries, serves all letters
 * from getEntries, and forwards index resolution to indexForCode, passing lastIndex as the code.
 */
package unnamed

/** An alphabet of a script group whose letters are held as entries. */
abstract class ScriptTable<E : Letter>(ignoreCase: Boolean, val group: ScriptGroup) :
    AbstractEntries<E>(ignoreCase, LetterDefaults.DEFAULT, LetterModes.NORMAL) {
    abstract fun getEntries(): Array<E>

    /** The entry index that [code] stands for. */
    abstract fun indexForCode(block: IndexBlock, position: Int, code: Int): Int

    override fun getAllLetters(): Array<E> = getEntries()

    override fun resolveIndex(block: IndexBlock, idx: Int, lastIndex: Int): Int = indexForCode(block, idx, lastIndex)
}
