package unnamed

/** A purchase record billing keeps (PremiumCar). */
interface CarInfo
