/*
 * Pairs a source event with the output letter it produced, exposing the letter as result and its
 * symbol as text; mask 8 forces lowerCase false even when true is passed.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

/** An output letter for a source event. */
class SymbolEvent<F : TransliterationSource<*, *>, T : Letter>(
    override val source: F,
    val letter: T,
    override val code: Short,
    val lowerCase: Boolean
) : TransliterationSource<F, T> {
    /** The Kotlin default-argument form: mask bit 8 leaves [lowerCase] false. */
    constructor(source: F, letter: T, code: Short, lowerCase: Boolean, mask: Int, marker: DefaultConstructorMarker?) :
        this(source, letter, code, (mask and 8) == 0 && lowerCase)

    override val result: T
        get() = letter

    /**
     * lowercase() uses the root locale, so the output does not vary with the device language.
     */
    override val text: String
        get() = if (lowerCase) letter.symbol.lowercase() else letter.symbol

    override val label: String
        get() = letter.label

    override fun toString(): String = "$source->${letter.symbol}"
}
