/*
 * matchPhonemes walks a rule's sets against the input and calls matches for each element. It adds
 * every matched input to the caller's list as it goes. Those additions stay even when a later
 * element fails and null is returned, so the caller must discard the list after a failed match.
 */
package unnamed

/**
 * Compares the phonemes after [offset] with [phonemesToMatch], starting at index 1.
 * Returns a match holding [phonemesConsumed] when every phoneme matched, otherwise null.
 */
fun matchPhonemes(
    phonemes: List<TransliterationSource<*, *>>,
    offset: Int,
    phonemesToMatch: Array<out FeatureSet>,
    stressed: Boolean,
    phonemesConsumed: MutableList<TransliterationSource<*, *>>
): PhonemeMatch? {
    var match: PhonemeMatch? = null
    // Index 0 of phonemesToMatch is never compared; phonemes must hold an element at offset + n -
    // 1, or the lookup throws.
    var i = 1
    val n = phonemesToMatch.size
    // For example, with three sets and offset 4, phonemes[5] is compared with set 1 and then
    // phonemes[6] with set 2. Only when both succeed is a match built, holding the two consumed
    // inputs plus whatever the list already held.
    while (i < n) {
        var thisPhoneme = phonemesToMatch[i]
        val nextPhoneme = phonemes[offset + i]
        if (matches(nextPhoneme, thisPhoneme, stressed)) {
            phonemesConsumed += nextPhoneme
            // With fewer than two phonemes to match, the loop never runs and null is returned.
            if (i >= n - 1) {
                match = PhonemeMatch(phonemesConsumed.toTypedArray())
            }
            i++
        } else {
            // Jumping i to n stops at the first mismatch and leaves match null.
            i = n
        }
    }
    return match
}

/**
 * Equal symbols match; with [stressed] set, a length mark or a breve matches as well.
 */
fun matches(nextPhoneme: TransliterationSource<*, *>, phonemeToMatch: FeatureSet, stressed: Boolean): Boolean {
    if (nextPhoneme.symbol.id != phonemeToMatch.id) {
        // The empty branch falls through to return true, so when stressed is set, either of these
        // two marks matches any set regardless of its id.
        if (stressed && (nextPhoneme.symbol.id == "\u02D0" || nextPhoneme.symbol.id == "\u0306"))
        {
        } else {
            return false
        }
    }
    return true
}
