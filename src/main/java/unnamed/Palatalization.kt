/*
 * One shared Phone is built once, and softSign returns that same instance on every call.
 */
package unnamed

/** The palatalisation mark that the Cyrillic soft sign stands for. */
object Palatalization {
    private val palatalization = Phone("\u02b2", Phoneme.Silent, 0)

    @JvmStatic
    fun softSign(): Feature = palatalization
}
