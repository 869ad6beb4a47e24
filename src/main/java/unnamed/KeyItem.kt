/*
 * Sealed, so a when over KeyItem covers every kind. Letters, the one kind here, gets its label by
 * looking up its script code in SymbolKeyTable.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

/** What a keyboard section lists. */
sealed class KeyItem {
    /** What the section's key shows. */
    abstract fun label(): CharSequence?

    /** The letters of one script, by script code. */
    class Letters(val code: Short, val letters: Array<out Letter>) : KeyItem() {
        // The label depends only on code and never on the letters.
        override fun label(): CharSequence? = SymbolKeyTable.getLabel(code)

        /** The Kotlin default-argument form: the options keep their defaults (mask 60). */
        constructor(
            code: Short,
            letters: Array<out Letter>,
            a: Boolean,
            b: Int,
            c: Int,
            d: Any?,
            mask: Int,
            marker: DefaultConstructorMarker?
        ) : this(code, letters)
    }
}
