package unnamed

/** An alphabet a keyboard row can be parsed from. */
interface AlphabetInfo<T : Letter>
