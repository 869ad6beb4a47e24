/*
 * Pairs an input letter with the letter it becomes, under a script code.
 */
package unnamed

/** A Cyrillic letter of the input written as another letter. */
class LetterMapping(override val code: Short, val from: LetterBase, val to: LetterBase) : TransliterationSource<LetterBase, LetterBase> {
    /**
     * This getter and the result below return exactly the two letters given.
     */
    override val source: LetterBase
        get() = from

    override val result: LetterBase
        get() = to
}
