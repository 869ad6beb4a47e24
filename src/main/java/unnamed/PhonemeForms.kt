/*
 * Builds a PhonemeForm and returns it as the more general RuleEvent.
 */
package unnamed

object PhonemeForms {
    @JvmStatic
    fun create(phoneme: Phoneme, transliteration: String): RuleEvent = PhonemeForm(phoneme, transliteration)
}
