package unnamed

/** A form of a letter. */
interface RuleEvent
