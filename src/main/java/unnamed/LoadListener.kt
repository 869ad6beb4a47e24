package unnamed

/** Hears how a language data load goes. */
interface LoadListener
