/*
 * Carries an immutable consent status with an optional message. The previous status defaults to -2
 * when none is given.
 */
package unnamed

/**
 * An ad-consent status as stored under pref "dda": 0 non-personalized, 1 personalized, 69 a
 * personalized choice the user made, -2 not known yet; with the error message and previous status.
 */
class ConsentState(private val status: Int, private val message: String? = null, private val previous: Int = -2) {
    fun status(): Int = status
    fun message(): String? = message
    fun previous(): Int = previous
}
