package unnamed

/** A group of sounds a rule matches as one step. */
interface FeatureSet : TransliterationResult
