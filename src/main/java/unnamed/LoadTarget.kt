package unnamed

/** Where loaded language data goes. */
interface LoadTarget
