package unnamed

/** An item of a group source. */
interface SourceItem
