package unnamed

/** Hands the cards of a letter the recordings it knows. */
interface RasProvider
