/*
 * Holds an immutable settings snapshot whose accessors rename its fields. alphabetFrom is the
 * source language, alphabetTo the target, primaryLang the selected one, and supports tests
 * convertNumbers for one language.
 */
package unnamed

/** One snapshot of the settings in DataStore "user_preferences". */
data class UserPreferences(
    val alphabetFrom: Short,
    val alphabetTo: Short,
    val primaryLang: Short,
    val separator: PunctuationMode,
    val convertNumbers: HashSet<Short>,
    val specialChars: HashSet<Short>,
    val hideKeyboardAd: Boolean,
) {
    fun sourceLanguage(): Short = alphabetFrom
    fun targetLanguage(): Short = alphabetTo
    fun selectedLanguage(): Short = primaryLang

    /** The word separator the conversion uses. */
    fun wordSeparator(): PunctuationMode = separator

    /** Languages whose numbers are converted. */
    fun supports(lang: Short): Boolean = lang in convertNumbers

    /** Languages whose special characters are left out of the output. */
    fun blockedLanguages(): Set<Short> = specialChars

    fun isKeyboardAdHidden(): Boolean = hideKeyboardAd
}
