package unnamed

/** A dictionary word of a language and what it stands for. */
class WordEntry(val word: String, val value: String)
