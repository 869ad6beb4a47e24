package unnamed

/** Something a converter could not convert. */
data class Warning(
    val options: TransliterationOptionsSource,
    val events: List<TransliterationSource<*, *>>,
    val index: Int,
    val value: Any?,
    val message: String
)
