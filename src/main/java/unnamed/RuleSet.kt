/*
 * A string Dictionary that also exposes an input and an output alphabet, either of which may be
 * null.
 */
package unnamed

/** Rewrites of text, read by longest match, with the alphabets they read and write. */
interface RuleSet<R> : Dictionary<String> {
    val inputAlphabet: InputTransformer?

    val outputAlphabet: Dictionary<String>?
}
