package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

/** A letter of the old Cyrillic alphabet, with its numeric value. */
class CyrillicLetter(
    val numeral: Int,
    lowerCase: Char,
    upperCase: Char,
    transliteration: String,
    latinName: LetterText.Name,
    nativeName: LetterText.Name?,
    ipa: Feature,
    soft: Feature?,
    alternative: Feature?,
    extraName: LetterText.Name?,
    examples: Array<LetterText.ExampleWord>?,
    related: Array<out Any>?
) : LetterBase(lowerCase, upperCase, transliteration, latinName, nativeName, ipa, soft, alternative, extraName, examples, related) {
    /** The Kotlin default-argument form; every optional value defaults to null. */
    constructor(
        numeral: Int, lowerCase: Char, upperCase: Char, transliteration: String, latinName: LetterText.Name,
        nativeName: LetterText.Name?, ipa: Feature, soft: Feature?, alternative: Feature?, extraName: LetterText.Name?,
        examples: Array<LetterText.ExampleWord>?, related: Array<out Any>?, mask: Int, marker: DefaultConstructorMarker?
    ) : this(numeral, lowerCase, upperCase, transliteration, latinName, nativeName, ipa, soft, alternative, extraName, examples, related)
}
