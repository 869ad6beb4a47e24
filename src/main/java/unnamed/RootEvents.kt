/*
 * Follows each SymbolSet's inner result until it reaches one that is not a SymbolSet; a result
 * that is not a SymbolSet comes back unchanged.
 */
package unnamed

object RootEvents {
    /** The simplest result a result stands in for. */
    @JvmStatic
    fun rootOf(result: TransliterationResult): TransliterationResult {
        var root = result
        while (root is SymbolSet) root = root.inner
        return root
    }
}
