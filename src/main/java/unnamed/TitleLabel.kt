package unnamed

/** A label that titles a letter (rather than saying how it sounds). */
open class TitleLabel @JvmOverloads constructor(text: String, languageTag: String? = null) :
    Pronunciation.LabelText(text, languageTag)
