/*
 * Both sets are returned mutable, so lookups can record results straight into them.
 */
package unnamed

/** The labels a screen has already looked up: [getScope] those found unlocked, [getTarget] those found locked. */
interface KeyLockContext {
    fun getScope(): MutableSet<String>
    fun getTarget(): MutableSet<String>
}
