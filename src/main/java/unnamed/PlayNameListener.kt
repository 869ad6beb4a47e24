package unnamed

/** Speaks a letter's name. */
interface PlayNameListener
