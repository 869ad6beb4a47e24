package unnamed

/** How many titles LetterTitleForSearch holds for [alphabet]. */
data class WordSummary(val alphabet: Short, val count: Int)
