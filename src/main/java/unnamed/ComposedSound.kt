/*
 * Declares the two optional transitions, before and after, that a composed sound carries.
 */
package unnamed

/** A sound made of a consonant part and a vowel part, each with its transition. */
interface ComposedSound {
    val prefixTransition: NfaTransition?

    val suffixTransition: NfaTransition?
}
