/*
 * Builds PauseEvent values. The masked overload settles the code and then calls the plain one:
 * mask 4 with code 7 gives code 0, while mask 0 keeps 7.
 */
package unnamed

object PauseEvents {
    @JvmStatic
    fun create(opts: TransliterationOptionsSource, source: Any?, code: Short): PauseEvent = PauseEvent(source, code)

    /** The Kotlin default-argument form: mask bit 4 gives code 0. */
    @JvmStatic
    fun create(opts: TransliterationOptionsSource, source: Any?, code: Short, mask: Int, marker: Any?): PauseEvent =
        create(opts, source, if ((mask and 4) != 0) 0 else code)
}
