/*
 * Describes a letter with joining forms: neighbours, root letter, sound form, held state, linked
 * rule.
 */
package unnamed

/** A letter of an alphabet with joining forms, such as Arabic. */
interface LetterInfo : Transliterable {
    /** The forms that join to the left and to the right. */
    val left: RuleEvent?
    val right: RuleEvent?

    val rootLetter: BaseLetter?

    /** The sound of the letter and how it is written in Latin. */
    val phonemeForm: RuleEvent

    val heldState: LetterText.Name?

    val linkedRef: RuleEvent?
}
