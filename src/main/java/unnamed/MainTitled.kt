/*
 * Lets a letter carry a label of its own, null when it has none.
 */
package unnamed

/** A letter with a label of its own as its title. */
interface MainTitled {
    val mainLabel: Pronunciation.LabelText?
}
