/*
 * Names each dictionary language by a lowercase id string; EN_US is the only entry.
 */
package unnamed

/** The languages that have a word-to-phoneme dictionary, by the id of their file. */
enum class PhonemeLanguage(val id: String) {
    EN_US("en_us")
}
