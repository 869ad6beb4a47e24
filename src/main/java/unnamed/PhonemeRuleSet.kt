/*
 * Subclasses supply transcribe and may extend getRules, and resolve is the shared engine that
 * turns a text and a rule list into events. A position that no rule matches becomes a
 * one-character event marked UNKNOWN.
 */
package unnamed

/**
 * Spelling-to-sound rules of a language. [resolve] reads a text from left to right; at each
 * position every rule that matches is a candidate, the highest priority wins, then the longest
 * match, then the rule listed first. The winner adds its sounds and moves on by its offset.
 */
abstract class PhonemeRuleSet {
    /** The sounds of [nativeText]. */
    abstract fun transcribe(nativeText: String): ConversionBuilder

    /** The rules every language shares: white space is a pause. */
    open fun getRules(): List<RewriteRule> = sharedRules

    /**
     * One event per sound of the winning rules; characters no rule reads stay plain character
     * events.
     */
    fun resolve(text: CharSequence, rules: List<RewriteRule>): ConversionBuilder {
        val out = ConversionBuilder()
        var i = 0
        // Each pass moves i forward by at least one, because matchAt never reports an empty match
        // and consumed never goes below 1, so the loop always ends.
        while (i < text.length) {
            var best: RewriteRule? = null
            var bestLength = 0
            for (rule in rules) {
                val length = rule.matchAt(text, i) ?: continue
                val current = best
                // The comparisons are strict. For example, rule A (priority 0, length 3) loses to
                // rule B (priority 1, length 1); if both had priority 0, A's length 3 would keep
                // it.
                if (current == null || rule.priority > current.priority ||
                    (rule.priority == current.priority && length > bestLength)
                ) {
                    best = rule
                    bestLength = length
                }
            }
            if (best == null) {
                out.append(CharacterEvent(LazyCharSequence(text, i, 1), Phoneme.UNKNOWN))
                i++
                continue
            }
            // The span covers only the characters read, not the whole match. For example, a
            // 3-character match with offset -1 reads 2, and the last character is matched again on
            // the next pass.
            val consumed = best.consumed(bestLength)
            val span = LazyCharSequence(text, i, consumed)
            // Every sound of the rule shares the same span, so a rule with no sounds reads its
            // characters and emits nothing.
            for (sound in best.sounds) out.append(PhonemeEvent<SourceText>(span, sound))
            i += consumed
        }
        return out
    }

    private companion object {
        /**
         * Any run of white space becomes a single Pause, and offset 0 reads the whole run; three
         * spaces give one pause event.
         */
        val sharedRules: List<RewriteRule> = listOf(RewriteRule.Entry(PhonemePattern("\\s+"), arrayOf(Phoneme.Pause), 0, 0, ' '))
    }
}
