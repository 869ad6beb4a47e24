/*
 * Builds one boolean DataStore key per language code, named special_chars_ followed by the code,
 * e.g. 51 gives special_chars_51; defaults is empty.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

/** Per-language "keep special characters" switches, one DataStore key each. */
class SpecialCharsPrefs(languages: ShortArray) {
    val flags: Map<Short, Preferences.Key<Boolean>> = languages.associateWith { booleanPreferencesKey("special_chars_$it") }
    val defaults: Collection<Short> = emptyList()
}
