/*
 * Builds a Language from the device's default locale tag.
 */
package unnamed

object Languages {
    @JvmStatic
    fun getDefaultLanguage(): Language = Language(java.util.Locale.getDefault().toLanguageTag())
}
