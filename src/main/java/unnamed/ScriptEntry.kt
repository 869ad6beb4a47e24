/*
 * Combines Letter and SourceItem and fixes their title as a non-null String.
 */
package unnamed

/** An entry of a script table: a letter with a title. */
interface ScriptEntry : Letter, SourceItem {
    override val title: String
}
