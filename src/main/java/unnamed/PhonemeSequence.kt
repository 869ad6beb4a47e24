package unnamed

/** The source events a rule matched, in order. */
class PhonemeSequence(val phonemes: Array<TransliterationSource<*, *>>)
