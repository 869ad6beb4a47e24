/*
 * Describes a language only by its short code.
 */
package unnamed

/** A language the output can be spoken in. */
interface LoudnessInfo {
    fun getCode(): Short
}
