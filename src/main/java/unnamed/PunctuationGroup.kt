package unnamed

/** Punctuation marks shown together. */
class PunctuationGroup(val style: HeaderStyle, val marks: Array<out CharacterEntry>) : PunctuationMark
