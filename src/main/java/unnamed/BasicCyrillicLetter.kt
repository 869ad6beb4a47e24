package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

/** A letter of the modern Russian alphabet that the old one lacks. */
class BasicCyrillicLetter(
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
        lowerCase: Char, upperCase: Char, transliteration: String, latinName: LetterText.Name,
        nativeName: LetterText.Name?, ipa: Feature, soft: Feature?, alternative: Feature?, extraName: LetterText.Name?,
        examples: Array<LetterText.ExampleWord>?, related: Array<out Any>?, mask: Int, marker: DefaultConstructorMarker?
    ) : this(lowerCase, upperCase, transliteration, latinName, nativeName, ipa, soft, alternative, extraName, examples, related)
}
