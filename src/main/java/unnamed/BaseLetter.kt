package unnamed

/** The letter another letter is a variant of. */
interface BaseLetter : OrderedItem
