package unnamed

/** A view model that keeps the user's ad-consent decision. */
interface ConsentHost
