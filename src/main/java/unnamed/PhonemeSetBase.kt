package unnamed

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
