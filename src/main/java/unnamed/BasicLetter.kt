package unnamed

/** A letter listed in a language's letter groups. */
interface BasicLetter : Letter
