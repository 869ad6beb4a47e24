package unnamed

/** Copies, looks up or shares the text a row or card offers. */
interface RequestListener {
    fun onTextRequested(text: CharSequence)
    fun onPremiumTextRequested(text: CharSequence)
    fun copyText(text: CharSequence)
    fun searchText(text: CharSequence)
    fun shareText(text: CharSequence)
}
