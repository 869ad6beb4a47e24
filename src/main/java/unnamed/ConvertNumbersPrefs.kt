/*
 * Builds one DataStore boolean key per language, named after its numeric code: language 3 gets
 * "convert_numbers_3". Repeated codes collapse into a single map entry.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

/** Per-language "convert numbers" switches, one DataStore key each. */
class ConvertNumbersPrefs(languages: ShortArray) {
    val flags: Map<Short, Preferences.Key<Boolean>> = languages.associateWith { booleanPreferencesKey("convert_numbers_$it") }
    val defaults: Collection<Short> = emptyList()
}
