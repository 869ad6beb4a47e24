/*
 * Defines a single letter mode, NORMAL.
 */
package unnamed

enum class LetterModes { NORMAL }
