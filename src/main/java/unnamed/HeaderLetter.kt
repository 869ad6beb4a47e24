package unnamed

/** An item of the letter headers. */
interface HeaderLetter : SourceItem
