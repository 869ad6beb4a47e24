package unnamed

/** An item of the punctuation headers. */
interface PunctuationMark : SourceItem
