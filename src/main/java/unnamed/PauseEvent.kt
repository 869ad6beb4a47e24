/*
 * Reports a pause. Its result is always Phoneme.Pause, and its phonetic text is that phoneme's
 * symbol, whatever the source holds.
 */
package unnamed

/** The silence between two words. */
class PauseEvent(override val source: Any?, override val code: Short) : TransliterationSource<Any?, TransliterationResult> {
    override val result: TransliterationResult
        get() = Phoneme.Pause

    override val phonetic: String
        get() = Phoneme.Pause.unicode
}
