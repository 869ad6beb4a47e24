/*
 * Returns -1 for every letter, whatever the info holds, so no description resource is ever given.
 */
package unnamed

object CharacterTexts {
    /** A letter's description resource; the tables carry none (-1). */
    @JvmStatic
    fun descriptionRes(info: DetailedCharacterInfo): Int = -1
}
