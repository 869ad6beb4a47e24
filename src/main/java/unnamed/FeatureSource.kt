package unnamed

/** An event that carries a sound. */
interface FeatureSource {
    val feature: Feature?
}
