/*
 * Bundles an optional label, a view type, the items and a clustered flag.
 */
package unnamed

class GroupItem<T>(val label: Labeled?, val viewType: Short, val items: Array<out T>, val isClustered: Boolean)
