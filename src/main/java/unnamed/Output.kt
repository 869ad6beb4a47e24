/*
 * Holds one writing result read through getters; key pairs the source code with the target
 * language's code. Without a given source, it defaults to the target's code, so key gives the same
 * code twice, and input defaults to empty.
 */
package unnamed

/**
 * The writer's output: the text in the target script, its transcription (the sounds it was
 * written from) and the language it was written into; [input] is the text it came from, in the
 * script [source].
 */
class Output(
    private val text: CharSequence,
    private val transcription: CharSequence,
    private val language: LanguageOption,
    private val input: CharSequence = "",
    private val source: Short = language.code,
) {
    fun getText(): CharSequence = text
    fun getTranscription(): CharSequence = transcription
    fun getLanguage(): LanguageOption = language

    fun input(): CharSequence = input

    /** The source and target codes, which favourites are stored under. */
    fun key(): Pair<Short, Short> = source to language.code
}
