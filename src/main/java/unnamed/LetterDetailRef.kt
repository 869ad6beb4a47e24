/*
 * Pairs a character with its alphabet id to open a detail.
 */
package unnamed

/**
 * Where a detail starts: a character and its alphabet. The list hands these to the detail pane.
 */
interface LetterDetailRef<out T> {
    fun letter(): T
    fun alphabetId(): Short
}
