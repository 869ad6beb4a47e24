package unnamed

/** The sound of a letter and its Latin form. */
class PhonemeForm(val phoneme: Phoneme, val transliteration: String) : RuleEvent
