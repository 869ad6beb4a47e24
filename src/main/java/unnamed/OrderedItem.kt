/*
 * Exposes an int order value for an item.
 */
package unnamed

interface OrderedItem {
    val order: Int
}
