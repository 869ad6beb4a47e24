/*
 * A symbol-to-sound dictionary built lazily from three sources in turn. putIfAbsent lets an
 * earlier source keep a symbol that a later one repeats.
 */
package unnamed

/** Every sound written with its own IPA symbol: the phonemes, the phones and the long vowels. */
object IpaSymbols : Dictionary<Feature> {
    /**
     * Built on first use, so the reflection below runs only once.
     */
    private val bySymbol: Map<String, Feature> by lazy {
        val map = LinkedHashMap<String, Feature>()
        for (phoneme in Phoneme.values()) {
            // UNKNOWN, Silent and Pause are never keys. Among phonemes sharing a symbol, the later
            // one wins, because this assignment overwrites.
            if (phoneme != Phoneme.UNKNOWN && phoneme != Phoneme.Silent && phoneme != Phoneme.Pause) map[phoneme.unicode] = phoneme
        }
        // Static Phone fields are sorted by name, so which one keeps a shared symbol does not
        // depend on reflection's field order.
        PhoneSymbols::class.java.fields.filter { it.type == Phone::class.java }.sortedBy { it.name }
            .forEach { map.putIfAbsent((it.get(null) as Phone).unicode, it.get(null) as Phone) }
        listOf(
            CircumflexVowels.circumflexA(), CircumflexVowels.circumflexE(),
            CircumflexVowels.circumflexI(), CircumflexVowels.circumflexO()
        ).forEach { map.putIfAbsent(it.unicode, it) }
        map
    }

    override val maxKeyLength: Int
        get() = bySymbol.keys.maxOf { it.length }

    override fun valueOf(key: CharSequence): Feature? = bySymbol[key.toString()]

    /** The sound written exactly as [symbol], or null. */
    @JvmStatic
    fun find(symbol: String): Feature? = bySymbol[symbol]

    /** The sounds of an IPA text, longest symbol first; unknown characters are Phoneme.UNKNOWN. */
    @JvmStatic
    fun read(ipa: String): Array<Feature> = lookup(ipa, null).map { it.value ?: Phoneme.UNKNOWN }.toTypedArray()
}
