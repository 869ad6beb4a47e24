/*
 * Implementers report the table index of the symbol they carry.
 */
package unnamed

/** A result that carries a position in a table. */
interface IndexedSymbol {
    fun getIndex(): Int
}
