/*
 * A script counts as supported only when its code yields at least one letter group.
 */
package unnamed

/** The explain button lists the letters of the scripts the character list knows. */
object ExplainSupport {
    fun isSupported(script: LanguageOption): Boolean = KeyboardLayoutProvider.getLetterGroups(script.code).isNotEmpty()
}
