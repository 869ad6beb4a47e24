/*
 * Answers key lookups from a map, optionally lowercasing both stored and asked keys.
 */
package unnamed

/** A dictionary held in a map. */
open class LookupTable<T>(entries: Map<String, T>, private val ignoreCase: Boolean = false) : Dictionary<T> {
    /**
     * Keys equal after lowercasing collapse into one, the later in iteration order winning.
     */
    private val entries: Map<String, T> = if (ignoreCase) entries.mapKeys { it.key.lowercase() } else entries

    /**
     * Measured on the keys as given; 0 for an empty map.
     */
    override val maxKeyLength: Int = entries.keys.maxOfOrNull { it.length } ?: 0

    override fun valueOf(key: CharSequence): T? = entries[if (ignoreCase) key.toString().lowercase() else key.toString()]
}
