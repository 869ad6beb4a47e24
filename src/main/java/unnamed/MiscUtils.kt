/*
 * Wraps the array as a list backed by it, without copying; writes to the array show through.
 */
package unnamed

object MiscUtils {
    @JvmStatic
    fun toItemList(description: Array<Item>): List<Item> = description.asList()
}
