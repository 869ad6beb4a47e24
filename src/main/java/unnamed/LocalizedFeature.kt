package unnamed

/** A sound named for a letter: [base]'s IPA, titled [label], played from the recording [soundName]. */
class LocalizedFeature(private val base: Feature, override val label: String, override val soundName: String?) : Feature by base
