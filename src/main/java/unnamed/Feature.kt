/*
 * Every sound must supply a key and a label. soundName defaults to null, so an implementer without
 * a recording need not override it.
 */
package unnamed

/** A sound. Phoneme, Phone and PhonemeCombo are the kinds the engines know. */
interface Feature : TransliterationResult {
    /** The key the phoneme matchers index this sound by. */
    val key: String

    val label: String

    /** The recording of this sound (a name without extension), or null. */
    val soundName: String?
        get() = null
}
