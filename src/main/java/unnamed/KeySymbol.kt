/*
 * Four read-only properties describing a letter by its key.
 */
package unnamed

/** A letter known by a key: the letter as text, its name, char code and sort key. */
interface KeySymbol {
    val keyString: String
    val keyState: LetterText.Name
    val charCode: Int
    val sortKey: Int
}
