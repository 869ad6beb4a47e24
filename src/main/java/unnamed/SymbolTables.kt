/*
 * Builds a lookup table by pairing keys with values; zip drops any surplus from the longer array.
 */
package unnamed

object SymbolTables {
    /** The table of values by their keys, index for index. */
    @JvmStatic
    fun <T> create(values: Array<T>, keys: Array<String>, options: MatchOptions): LookupTable<T> =
        keys.zip(values).toLookupTable(options.ignoreCase)
}
