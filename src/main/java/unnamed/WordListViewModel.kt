package unnamed

/** Which rows of a word list are marked (to be taken off). */
interface WordListViewModel {
    fun isMarked(item: TransliterationLetter): Boolean
}
