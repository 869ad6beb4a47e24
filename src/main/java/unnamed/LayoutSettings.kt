/*
 * Names the keyboard layout id and variant a screen works with.
 */
package unnamed

/** The keyboard layout whose characters a screen works with. */
interface LayoutSettings {
    fun layoutId(): Short

    fun layoutVariant(): Short
}
