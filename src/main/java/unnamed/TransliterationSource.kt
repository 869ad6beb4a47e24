/*
 * One conversion step whose source may itself be a step, forming a chain; origin and phonetic walk
 * the chain down to its first input, and the other properties have defaults that most steps keep.
 */
package unnamed

/**
 * One step of a conversion: where it came from ([source]) and what it stands for ([result]).
 * Source events come out of a dictionary lookup; output events wrap them with a letter.
 */
interface TransliterationSource<out F, out R : TransliterationResult> {
    val source: F

    val result: R

    /** The result the rules look at. */
    val symbol: TransliterationResult
        get() = result

    /** The input text this step comes from, if it is known. */
    val origin: SourceText?
        get() = when (val s = source) {
            is SourceText -> s
            is TransliterationSource<*, *> -> s.origin
            else -> null
        }

    /** The script code of the output. */
    val code: Short
        get() = 0

    val unicode: String?
        get() = result.unicode

    val rootEvent: TransliterationResult?
        get() = null

    val label: String?
        get() = null

    /** The text this step adds to the output; null adds nothing. */
    val text: String?
        get() = result.unicode

    /** The phonetic (IPA) text of what this step was made from. */
    val phonetic: String
        get() = when (val s = source) {
            is TransliterationSource<*, *> -> s.phonetic
            is TransliterationResult -> s.id
            is SourceText -> s.text
            else -> result.id
        }

    val displayName: String?
        get() = null

    val ruleSet: AlternateSpelling?
        get() = null

    val name: String?
        get() = null
}
