package unnamed

import java.io.IOException
import java.net.URL
import java.util.logging.Level
import java.util.logging.Logger

/**
 * A source language read word by word: each word found in the language's word-to-phoneme
 * dictionary becomes its sounds; other words fall back to a sound written the same way, or stay
 * plain text. The dictionary is fetched from [url] on first use.
 */
abstract class PhonemeSetBase(
    val code: Short,
    val language: PhonemeLanguage?,
    val id: String?,
    url: String?
) : AbstractPhonemeConverter<Feature>(url?.let { WordDictionary(it) })

/**
 * Words and their sounds, one word a line: the word, then the IPA symbols of its sounds,
 * separated by spaces. Lines starting with # are comments.
 *
 * The system property [BASE_URL_PROPERTY], when set, replaces the folder of [url], so a run can
 * read the dictionaries from this machine (a file: URL or a local server).
 */
class WordDictionary(val url: String) : Dictionary<Feature> {
    private val words: Map<String, Feature> by lazy { load() }

    override val wordBased: Boolean
        get() = true

    override val maxKeyLength: Int
        get() = words.keys.maxOfOrNull { it.length } ?: 0

    override fun valueOf(key: CharSequence): Feature? = words[key.toString().lowercase()]

    /** The URL read: [url], or the file of the same name under the configured base. */
    fun resolvedUrl(): String = System.getProperty(BASE_URL_PROPERTY)?.let { UrlUtils.join(it, url.substringAfterLast('/')) } ?: url

    private fun load(): Map<String, Feature> {
        val source = resolvedUrl()
        return try {
            URL(source).openStream().bufferedReader(Charsets.UTF_8).useLines { lines -> parse(lines) }
        } catch (e: IOException) {
            Logger.getLogger(WordDictionary::class.java.name).log(Level.WARNING, "No word dictionary at $source", e)
            emptyMap()
        }
    }

    private fun parse(lines: Sequence<String>): Map<String, Feature> {
        val map = HashMap<String, Feature>()
        for (line in lines) {
            val fields = line.trim().split(Regex("\\s+"))
            if (fields.size < 2 || fields[0].startsWith("#")) continue
            val word = fields[0].lowercase()
            val sounds = fields.drop(1).map { IpaSymbols.find(it) ?: Phoneme.UNKNOWN }
            map.putIfAbsent(word, PhonemeCombo(word, *sounds.toTypedArray()))
        }
        return map
    }

    companion object {
        const val BASE_URL_PROPERTY = "net.lorbetix.write.dictionaries"
    }
}

/** The languages that have a word-to-phoneme dictionary, by the id of their file. */
enum class PhonemeLanguage(val id: String) {
    EN_US("en_us")
}

object UrlUtils {
    /** [name] in the folder [base]. */
    @JvmStatic
    fun join(base: String, name: String): String = if (base.endsWith("/")) base + name else "$base/$name"
}

/** Every sound written with its own IPA symbol: the phonemes, the phones and the long vowels. */
object IpaSymbols : Dictionary<Feature> {
    private val bySymbol: Map<String, Feature> by lazy {
        val map = LinkedHashMap<String, Feature>()
        for (phoneme in Phoneme.values()) {
            if (phoneme != Phoneme.UNKNOWN && phoneme != Phoneme.Silent && phoneme != Phoneme.Pause) map[phoneme.unicode] = phoneme
        }
        PhoneSymbols::class.java.fields.filter { it.type == Phone::class.java }.sortedBy { it.name }
            .forEach { map.putIfAbsent((it.get(null) as Phone).unicode, it.get(null) as Phone) }
        listOf(
            EnglishIpaDefinitions.circumflexA(), EnglishIpaDefinitions.circumflexE(),
            EnglishIpaDefinitions.circumflexI(), EnglishIpaDefinitions.circumflexO()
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

/** Text written in IPA, read symbol by symbol. */
class PhonemeSet(val code: Short) : AbstractPhonemeConverter<Feature>(IpaSymbols) {
    override val usesWordBoundary: Boolean
        get() = false

    companion object {
        /** The default source, 511: IPA. */
        @JvmField
        val DEFAULT = PhonemeSet(511)
    }
}

/**
 * The word-to-phoneme sets of codes 60, 62, 63 and 64. The first commit names no dictionary for
 * them, so their words take the fallback of a missing word.
 */
object Key60PhonemeSet : PhonemeSetBase(60, null, null, null)

object Key62PhonemeSet : PhonemeSetBase(62, null, null, null)

object Key63PhonemeSet : PhonemeSetBase(63, null, null, null)

object Key64PhonemeSet : PhonemeSetBase(64, null, null, null)

/** Code 113, French: spelling read by the rules of [FrenchRuleSet]. */
object Key113Converter : AbstractPhonemeConverter<Feature>(null) {
    override fun transliterateToEvents(
        src: CharSequence,
        opts: TransliterationOptionsSource,
        map: Map<String, ReplacementTable>?
    ): List<TransliterationSource<*, *>> = FrenchRuleSet.INSTANCE.transcribe(src.toString()).events
}

/** The letter maps of an alphabet: each letter by the key of its sound. */
object PhonemeRuleFactory {
    @JvmStatic
    fun <T : Letter> of(letters: Array<T>): PhonemeToLetterMap<T> {
        val bySound = LinkedHashMap<String, T>()
        for (letter in letters) {
            val sound = (letter as? CompositeFeature)?.parent ?: continue
            bySound.putIfAbsent(sound.key, letter)
        }
        return PhonemeToLetterMap { result -> (result as? Feature)?.let { bySound[it.key] } }
    }
}

/** A language of the letter names. */
class Language(val tag: String)

object Languages {
    @JvmStatic
    fun getDefaultLanguage(): Language = Language(java.util.Locale.getDefault().toLanguageTag())
}

object PhonemeMaps {
    /** The letters by their names in [language], index for index; names match in any case. */
    @JvmStatic
    fun <T> create(letters: Array<out T>, names: Array<String>, language: Language): LookupTable<T> =
        names.map { it.lowercase(java.util.Locale.forLanguageTag(language.tag)) }.zip(letters).toLookupTable(true)
}

/** A letter and the sounds it is made of. */
class RulePair<R, A>(val rule: R, val array: A)
