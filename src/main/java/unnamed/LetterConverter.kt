/*
 * Converts text between alphabets; a null result means no conversion was produced.
 */
package unnamed

import android.content.SharedPreferences

/** Turns a text of one alphabet into the text of another. */
fun interface LetterConverter {
    fun convert(text: CharSequence, from: Short, to: Short, languageTag: String?, prefs: SharedPreferences?): CharSequence?
}
