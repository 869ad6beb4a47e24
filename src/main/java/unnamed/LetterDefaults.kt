/*
 * Defines a single marker value, DEFAULT, for letter defaults.
 */
package unnamed

enum class LetterDefaults { DEFAULT }
