package unnamed

/** A letter and the sounds it is made of. */
class RulePair<R, A>(val rule: R, val array: A)
