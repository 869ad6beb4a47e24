/*
 * Lets an object be told its list position through a single setter.
 */
package unnamed

/** Something that keeps a list position. */
interface PositionTarget {
    fun setPosition(position: Int)
}
