/*
 * Carries one click target for a recycled card. update rebinds it to a new letter, release drops
 * the references, and onClick forwards a click only while a key is bound.
 */
package unnamed

import android.view.View

/**
 * A character card's click: opens [key] through [listener], titled [tag]. Cleared by [release], it ignores
 * clicks until [update] binds it again.
 */
class CharacterClickListener(
    private var listener: OpenLetterListener?,
    private var billing: BillingProvider?,
    private var key: AlphabetLetter<CharacterInfo>?,
    private var tag: String?,
    private val removeFromSource: Boolean = false,
) : View.OnClickListener {
    /** The Java form of the default argument: mask bit 16 drops [removeFromSource]. */
    constructor(
        listener: OpenLetterListener, billing: BillingProvider, key: AlphabetLetter<CharacterInfo>, tag: String?,
        removeFromSource: Boolean, mask: Int, marker: Any?,
    ) : this(listener, billing, key, tag, if (mask and 16 != 0) false else removeFromSource)

    fun update(listener: OpenLetterListener, billing: BillingProvider, key: AlphabetLetter<CharacterInfo>, tag: String?) {
        this.listener = listener
        this.billing = billing
        this.key = key
        this.tag = tag
    }

    /**
     * tag and removeFromSource survive release; only the key decides whether a later click does
     * anything.
     */
    fun release() {
        listener = null
        billing = null
        key = null
    }

    override fun onClick(v: View) {
        val key = key ?: return
        // With no listener the click is dropped silently, even while a key is bound.
        listener?.onLetterSelected(key, tag, removeFromSource)
    }
}
