/*
 * Builds a WordSeparator from a character's unicode and title, passing the premium flag on.
 */
package unnamed

object KeyDefinitions {
    /** The separator typed by a character's key, named by its title ("space"). */
    fun fromCharacter(character: CharacterInfo, premium: Boolean): PunctuationMode =
        WordSeparator(character.unicode, character.title, premium)
}
