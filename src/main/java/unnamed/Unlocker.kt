package unnamed

/** Offers to unlock a locked letter. */
interface Unlocker
