package unnamed

/** A text as the language [language] writes it. */
class Transliteration(val text: CharSequence, val language: Language)
