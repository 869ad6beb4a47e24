/*
 * A character entry whose symbol, label and title are given directly; it prints as its symbol.
 */
package unnamed

/** A punctuation mark of a script, its Latin equivalent and its name. */
class PunctuationSymbol(override val symbol: String, override val label: String, override val title: String) : CharacterEntry {
    override fun toString(): String = symbol
}
