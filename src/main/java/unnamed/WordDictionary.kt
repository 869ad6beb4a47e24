package unnamed

import java.io.IOException
import java.net.URL
import java.util.logging.Level
import java.util.logging.Logger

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
