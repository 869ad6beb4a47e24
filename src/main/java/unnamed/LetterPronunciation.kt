/*
 * Gives a letter's sound feature, its transliterations and optional transcriptions, which default
 * to none.
 */
package unnamed

/** A pronunciation of a letter: its sound and how it is written. */
interface LetterPronunciation {
    val feature: Feature

    /**
     * The spellings used when no separate transcriptions are given.
     */
    val transliterations: Array<String>

    /** How the sound is said in plain letters, where that differs from the transliterations. */
    val transcriptions: Array<String>
        get() = emptyArray()
}
