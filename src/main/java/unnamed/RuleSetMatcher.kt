/*
 * Builds a new SymbolTrie over the rules with default options on each call and returns all of its
 * matches in the text.
 */
package unnamed

object RuleSetMatcher {
    /** Each rewrite found in the text, with the text between them (null value). */
    @JvmStatic
    fun matchAll(rules: RuleSet<*>, src: CharSequence): List<Pair<TextMatch, String?>> =
        SymbolTrie(rules, MatchDefaults.defaultOptions()).findAll(src, MatchDefaults.defaultOptions())
}
