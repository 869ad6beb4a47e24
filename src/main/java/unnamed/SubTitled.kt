/*
 * Contract for letters that expose an optional pronunciation label shown beneath the title.
 */
package unnamed

/** A letter with a label under its title. */
interface SubTitled {
    val subLabel: Pronunciation.LabelText?
}
