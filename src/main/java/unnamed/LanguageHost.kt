package unnamed

/** Knows the language the user works in and hears when a new one is chosen. */
interface LanguageHost {
    fun currentLanguage(): Short
    fun getLanguageCode(): Short
    fun onLanguageSet(option: LanguageOption)
}
