/*
 * Anything that exposes a title string.
 */
package unnamed

interface TitledItem {
    val title: String
}
