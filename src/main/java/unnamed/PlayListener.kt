package unnamed

/** Plays the recording [file] of a letter or word of [alphabet]. */
interface PlayListener {
    fun playAudio(alphabet: Short, file: String, label: Pronunciation.LabelText?)
}
