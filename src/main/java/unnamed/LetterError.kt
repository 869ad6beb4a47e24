package unnamed

/** A problem found in a letter. */
class LetterError(val message: String)
