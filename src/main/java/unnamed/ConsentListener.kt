package unnamed

/** Hears the user's consent decision from a consent form. */
interface ConsentListener
