package unnamed

/** A language of the letter names. */
class Language(val tag: String)
