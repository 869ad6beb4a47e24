/*
 * Gives an object's simple class name and its identity hash in hex.
 */
package unnamed

/** The short forms debug strings use for an object. */
object DebugStrings {
    fun simpleName(value: Any): String = value.javaClass.simpleName

    fun hexAddress(value: Any): String = Integer.toHexString(System.identityHashCode(value))
}
