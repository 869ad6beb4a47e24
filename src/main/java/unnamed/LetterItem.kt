package unnamed

/** A letter as an item of a screen. */
class LetterItem<T : Letter>(val letter: T)
