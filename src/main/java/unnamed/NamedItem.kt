/*
 * Offers an optional display name, null when the item has none besides its own.
 */
package unnamed

/** An item that has a name for display besides its own. */
interface NamedItem {
    val displayName: String?
}
