/*
 * Looks up a script's symbol in SymbolKeyTable, giving null when it has none; DEFAULT is one
 * shared instance.
 */
package unnamed

/** The symbol a top-level entry shows in front of its name: the script's own letter. */
class TreeSymbols {
    fun get(code: Short): String? = SymbolKeyTable.getLabel(code)

    companion object {
        @JvmField
        val DEFAULT = TreeSymbols()
    }
}
