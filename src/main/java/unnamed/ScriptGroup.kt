/*
 * Syllabics is the only script group a ScriptTable can name.
 */
package unnamed

enum class ScriptGroup { SYLLABICS }
