package unnamed

/** A letter in a tree of related letters. */
interface LetterNode
