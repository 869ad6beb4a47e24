package unnamed

/** A block of character codes. */
interface IndexBlock
