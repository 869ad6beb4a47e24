/*
 * A data class, so two instances with the same code are equal.
 */
package unnamed

/** A speech language fixed by its code. */
data class FixedLoudnessInfo(private val code: Short) : LoudnessInfo {
    override fun getCode(): Short = code
}
