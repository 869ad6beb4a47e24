/*
 * Reports the working language codes and receives the user's new choice, which defaults to doing
 * nothing.
 */
package unnamed

/** Knows the language the user works in and hears when a new one is chosen. */
interface LanguageHost {
    fun currentLanguage(): Short
    fun getLanguageCode(): Short
    /** Called after the user chose [option]; hosts that react to the choice override it. */
    fun onLanguageSet(option: LanguageOption) {}
}
