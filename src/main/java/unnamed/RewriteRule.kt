/*
 * Decides whether a spelling rule matches at a position and how much of the match it reads.
 * PhonemeRuleSet.resolve calls matchAt for every rule and consumed for the winner. Entry is a
 * plain rule tagged with a letter, and Conditional also tests the text before the position.
 */
package unnamed

import java.util.regex.Pattern

/**
 * A rule: where [pattern] matches, the text stands for [sounds]. [offset] is how many matched
 * characters the rule reads (0: all of them; below 0: all but that many); the rest of the match
 * is only context.
 */
sealed class RewriteRule(val pattern: PhonemePattern, val sounds: Array<Feature>, val offset: Int, val priority: Byte) {
    /** The length of the match at [index], or null. */
    open fun matchAt(text: CharSequence, index: Int): Int? {
        // The region starts at index, and transparent bounds let lookahead and lookbehind in the
        // pattern see the text outside it.
        val matcher = pattern.pattern.matcher(text).region(index, text.length).useTransparentBounds(true)
        // lookingAt anchors the match at index without needing it to reach the end; an empty match
        // returns null, so a rule never reads zero characters.
        return if (matcher.lookingAt() && matcher.end() > index) matcher.end() - index else null
    }

    /** How many characters a match of [length] reads. */
    fun consumed(length: Int): Int = when {
        // For example, offset 2 with a 5-character match reads 2, and with a 1-character match
        // reads 1.
        offset > 0 -> minOf(offset, length)
        // For example, offset -1 with a 4-character match reads 3; a 1-character match would give
        // 0, so at least 1 is read.
        offset < 0 -> maxOf(1, length + offset)
        else -> length
    }

    /** A rule listed for one letter ([phonemeCode]), or '\u0000' for none. */
    class Entry(pattern: PhonemePattern, sounds: Array<Feature>, offset: Int, priority: Byte, val phonemeCode: Char) :
        RewriteRule(pattern, sounds, offset, priority)

    /** A rule that applies only where [lookbehind] matches the text just before. */
    class Conditional(val lookbehind: PhonemePattern, pattern: PhonemePattern, sounds: Array<Feature>, offset: Int, priority: Byte) :
        RewriteRule(pattern, sounds, offset, priority) {
        constructor(lookbehind: String, pattern: String, sounds: Array<Feature>, offset: Int) :
            this(PhonemePattern(lookbehind), PhonemePattern(pattern), sounds, offset, 0)

        /** The Kotlin default-argument form: mask bit 8 gives offset 0. */
        constructor(lookbehind: String, pattern: String, sounds: Array<Feature>, offset: Int, mask: Int, marker: Any?) :
            this(lookbehind, pattern, sounds, if ((mask and 8) != 0) 0 else offset)

        /** The Kotlin default-argument form: mask bit 8 gives offset 0, bit 16 priority 0. */
        constructor(
            lookbehind: PhonemePattern,
            pattern: PhonemePattern,
            sounds: Array<Feature>,
            offset: Int,
            priority: Byte,
            mask: Int,
            marker: Any?
        ) : this(lookbehind, pattern, sounds, if ((mask and 8) != 0) 0 else offset, if ((mask and 16) != 0) 0 else priority)

        /**
         * The group keeps the whole lookbehind under the $, so a pattern with alternatives such as
         * a|b must end right at the position in every branch.
         */
        private val endingHere: Pattern = Pattern.compile("(?:" + lookbehind.pattern.pattern() + ")$")

        override fun matchAt(text: CharSequence, index: Int): Int? {
            // The region ends at index, so $ matches there. For example, lookbehind a with text
            // cab and index 2 finds a at the end of ca.
            val found = endingHere.matcher(text).region(0, index).useTransparentBounds(true).find()
            // When the context fails, the rule is skipped and its main pattern is never tried.
            return if (found) super.matchAt(text, index) else null
        }
    }
}
