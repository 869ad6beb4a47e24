package unnamed

/** Opens the detail of a letter. */
interface DetailOpener
