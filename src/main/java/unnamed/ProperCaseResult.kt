/*
 * A result that also has its own identifier for use when proper case is wanted.
 */
package unnamed

/** A result that has its own proper-case identifier. */
interface ProperCaseResult : TransliterationResult {
    val properCaseId: String
}
