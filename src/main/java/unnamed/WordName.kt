package unnamed

/** A word card's or row's word, with the font it is written in and the label of the letter it shows. */
class WordName(
    val word: WordModels.Word,
    val fontId: Short,
    val labelKey: Int,
    val altKey: Int,
    val altInfo: WordModels.Word?,
    val isCompact: Boolean,
) {
    companion object {
        /** [row] of LetterTitleForSearch: its word, its title (transliteration), definition (translation), subtitle (how it is said) and preview image. */
        fun of(row: unnamed.Word, labelKey: Int, languageTag: String): WordName = WordName(
            WordModels.Word(row.word, row.title, row.definition, row.subtitle, row.word, row.fileToPreview.orEmpty(), languageTag),
            row.alphabet, labelKey, 0, null, false,
        )
    }
}
