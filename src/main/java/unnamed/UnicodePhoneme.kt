/*
 * A base for syllabary letters that are keyed by their symbol string.
 */
package unnamed

/** A letter of a syllabary written as one Unicode string; equal when the strings are. */
abstract class UnicodePhoneme(override val symbol: String) : CharacterEntry, ComposedSound {
    abstract override val label: String

    abstract override val title: String

    abstract override val prefixTransition: NfaTransition?

    abstract override val suffixTransition: NfaTransition?

    override fun equals(other: Any?): Boolean = other is UnicodePhoneme && other.symbol == symbol

    override fun hashCode(): Int = symbol.hashCode()
}
