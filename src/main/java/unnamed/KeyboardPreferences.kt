package unnamed

/** What the keyboard reads of the user's settings. */
class KeyboardPreferences {
    /** The user's own language (UserPreferences.primaryLang); 511 until the settings are read. */
    @Volatile
    var primaryLanguage: Short = 511
}
