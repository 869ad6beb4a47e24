package unnamed

/**
 * The word-to-phoneme sets of codes 60, 62, 63 and 64. No dictionary is named for them, so their
 * words take the fallback of a missing word.
 */
object Key60PhonemeSet : PhonemeSetBase(60, null, null, null)
