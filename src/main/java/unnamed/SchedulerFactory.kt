package unnamed

object SchedulerFactory {
    @JvmStatic
    fun create(feature: Feature, transliteration: String): SchedulerExecutor = object : SchedulerExecutor {
        override val feature: Feature = feature
        override val transliterations: Array<String> = arrayOf(transliteration)
    }
}
