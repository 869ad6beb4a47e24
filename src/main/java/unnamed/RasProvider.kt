package unnamed

/** The screen's recordings and speech, which the play buttons start and stop. */
interface RasProvider {
    /** Stops the recording or speech that is playing, if any. */
    fun stopRecording()
}
