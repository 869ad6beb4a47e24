package unnamed

/** A word of the word database as the word cards show it; it speaks as its own text. */
object WordModels {
    class Word(
        val nativeName: String,
        val transliteration: String?,
        val translation: String?,
        val pronunciation: String?,
        val soundPath: String?,
        val imageFileName: String,
        languageTag: String?,
    ) : Pronunciation.LabelText(nativeName, languageTag)
}
