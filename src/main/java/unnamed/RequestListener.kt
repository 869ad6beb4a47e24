package unnamed

/** Copies or shares the text a card offers. */
interface RequestListener {
    fun onTextRequested(text: CharSequence)
    fun onPremiumTextRequested(text: CharSequence)
}
