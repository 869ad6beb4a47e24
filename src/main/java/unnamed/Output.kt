package unnamed

/** The writer's text, its transcription and the language it was written into. */
class Output(private val text: CharSequence, private val transcription: CharSequence, private val language: LanguageOption) {
    fun getText(): CharSequence = text
    fun getTranscription(): CharSequence = transcription
    fun getLanguage(): LanguageOption = language
}
