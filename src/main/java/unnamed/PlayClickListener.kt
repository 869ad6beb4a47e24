/*
 * A reusable click handler for play buttons. A click notes that playback started and asks the
 * PlayListener to play the recording. stop reaches the RasProvider only if there was a click since
 * the last stop. update stops first and then rebinds, so a reused row does not leave its old sound
 * playing. For example, the masked constructor with mask 96 (32 plus 64) takes phonemes false and
 * alphabet -1.
 */
package unnamed

import android.view.View

/**
 * A play button's click: plays recording [audioId] of [alphabet] through [listener] (which speaks [label]
 * without one); [stop] stops what it started. [phonemes] marks a recording of sounds rather than a name.
 */
class PlayClickListener(
    private var listener: PlayListener,
    private var billing: BillingProvider,
    private var ras: RasProvider,
    private var audioId: String,
    private var label: Pronunciation.LabelText?,
    private var phonemes: Boolean = false,
    private var alphabet: Short = -1,
) : View.OnClickListener {
    /**
     * Set by a click and cleared by stop, so stop does nothing for a button never pressed, and two
     * stops in a row stop playback only once.
     */
    private var started = false

    /** The Java form of the default arguments: mask bit 32 drops [phonemes], bit 64 [alphabet]. */
    constructor(
        listener: PlayListener, billing: BillingProvider, ras: RasProvider, audioId: String, label: Pronunciation.LabelText?,
        phonemes: Boolean, alphabet: Short, mask: Int, marker: Any?,
    ) : this(listener, billing, ras, audioId, label, if (mask and 32 != 0) false else phonemes, if (mask and 64 != 0) -1 else alphabet)

    fun update(listener: PlayListener, billing: BillingProvider, ras: RasProvider, audioId: String, alphabet: Short, label: Pronunciation.LabelText?, phonemes: Boolean) {
        // Stop must run before the fields change, because stop goes through the current ras;
        // swapping first would send the stop to the new provider.
        stop()
        this.listener = listener
        this.billing = billing
        this.ras = ras
        this.audioId = audioId
        this.alphabet = alphabet
        this.label = label
        this.phonemes = phonemes
    }

    override fun onClick(v: View) {
        started = true
        // The alphabet is -1 when none was given, and the label goes along so the listener can
        // speak it when there is no recording.
        listener.playAudioFile(alphabet, audioId, label)
    }

    fun stop() {
        if (started) {
            started = false
            ras.stopRecording()
        }
    }

    /**
     * For example, mask 64 with phonemes true rebinds with phonemes false, while mask 0 keeps
     * true.
     */
    companion object {
        /** The Java form of update's default argument: mask bit 64 drops [phonemes]. */
        @JvmStatic
        fun rebindWithDefaults(
            handler: PlayClickListener, listener: PlayListener, billing: BillingProvider, ras: RasProvider, audioId: String,
            alphabet: Short, label: Pronunciation.LabelText?, phonemes: Boolean, mask: Int, marker: Any?,
        ) = handler.update(listener, billing, ras, audioId, alphabet, label, if (mask and 64 != 0) false else phonemes)
    }
}
