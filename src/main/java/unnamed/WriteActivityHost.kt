package unnamed

/** The writer screen as its rows see it. */
interface WriteActivityHost
