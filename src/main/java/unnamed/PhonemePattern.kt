/*
 * Compiles the regular expression once, when the object is built, and prints as the expression's
 * source text.
 */
package unnamed

import java.util.regex.Pattern

/** A regular expression over spelling. */
class PhonemePattern(regex: String) {
    val pattern: Pattern = Pattern.compile(regex)

    override fun toString(): String = pattern.pattern()
}
