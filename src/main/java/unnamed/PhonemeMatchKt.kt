/*
 * Matches the transliteration sources from a start index against a list of ids, and wraps the
 * matched run together with its result. matchRange steps through sources and ids together. A plain
 * symbol must equal the next id, a PhonemeCombo must match its features in order through
 * matchPrefixLength, and null is returned unless every id is used.
 */
@file:JvmName("PhonemeMatchKt")

package unnamed

fun <T : TransliterationResult> matchPhonemes(
    properCase: Boolean,
    result: T,
    phonemes: List<TransliterationSource<*, *>>,
    startIndex: Int,
    vararg phonemeIds: String,
): PhonemeMatch? {
    val sources = matchRange(properCase, phonemes, startIndex, phonemeIds) ?: return null
    val seq = PhonemeSequence(sources.toTypedArray())
    return PhonemeMatch(seq, result)
}

fun matchRange(
    properCase: Boolean,
    phonemes: List<TransliterationSource<*, *>>,
    startIdx: Int,
    ids: Array<out String>,
    offset: Int = 0,
): List<TransliterationSource<*, *>>? {
    var p = offset
    var i = startIdx
    val sources = mutableListOf<TransliterationSource<*,*>>()
    while (p < ids.size && i < phonemes.size) {
        val res = phonemes[i]
        sources += res
        i++
        val sym = res.symbol
        when (sym) {
            is PhonemeCombo -> {
                // n is an absolute index into ids, or -1 on a mismatch, which fails both checks
                // below. With p = 2, ids of size 4 and a combo of size 3, n = 4 matches only 2
                // features, and that is allowed only with properCase.
                val n = sym.matchPrefixLength(0, ids, p)
                val combo = (n - p) == sym.size
                val terminal = n >= ids.size
                // With properCase a combo may match only partly once the ids run out
                if (!combo) {
                    if (!properCase || !terminal) return null
                }
                p = n
            }

            else -> {
                val id = sym.id
                if (id == ids[p]) p++
                else return null
            }
        }
    }
    if (p != ids.size) return null
    return sources
}

fun List<Feature>.matchPrefixLength(
    start: Int,
    ids: Array<out String>,
    offset: Int,
): Int {
    var p = offset
    var i = start
    while (p < ids.size && i < size) {
        val id = this[i].id
        i++
        if (id == ids[p]) p++
        else return -1
    }
    return p
}

fun TransliterationResult.inProperCase(properCase: Boolean): String {
    return if (properCase && this is ProperCaseResult) this.properCaseId
    else this.id
}
