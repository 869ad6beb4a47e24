/*
 * The one callback of a play button: it gets the alphabet code, the name of the recording and the
 * text to say when there is no recording.
 */
package unnamed

/** Plays the recording [fileName] (no extension) of a letter or word of alphabet [key]; [label] is what to say without one. */
interface PlayListener {
    fun playAudioFile(key: Short, fileName: String, label: Pronunciation.LabelText?)
}
