/*
 * Gives a letter's title, as it stands, as its name.
 */
package unnamed

import android.content.res.Resources

object LetterTexts {
    /** What a letter is called: its title. */
    @JvmStatic
    fun nameOf(letter: CharacterInfo, resources: Resources): CharSequence = letter.title
}
