/*
 * Rebuilds DataStore preference helpers on top of MutablePreferences' internal constructor and
 * members, hence the suppressed visibility checks. The constructor flag freezes an instance: true
 * gives a read-only snapshot and false gives an editable copy. putAll and remove check this flag
 * before changing anything. edit applies the transform to a copy and stores that copy.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

suspend fun DataStore<Preferences>.edit(
    transform: suspend (MutablePreferences) -> Unit
): Preferences = updateData { prefs ->
    prefs.toMutablePreferences().apply { transform(this) }
}

fun emptyPreferences(): Preferences {
    return MutablePreferences(mutableMapOf(), true)
}

fun mutablePreferencesOf(vararg pairs: Preferences.Pair<*>): MutablePreferences {
    return MutablePreferences(mutableMapOf(), false).apply { putAll(*pairs) }
}

fun MutablePreferences.putAll(vararg pairs: Preferences.Pair<*>) {
    checkNotFrozen()
    for (pair in pairs) {
        setUnchecked(pair.key, pair.value)
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> MutablePreferences.remove(key: Preferences.Key<T>): T? {
    checkNotFrozen()
    return preferencesMap.remove(key) as T?
}

fun Preferences.toMutablePreferences(): MutablePreferences =
    MutablePreferences(asMap().toMutableMap(), false)

/**
 * Returns a frozen copy of the map, so later edits to the receiver do not show through.
 */
fun Preferences.toPreferences(): Preferences =
    MutablePreferences(asMap().toMutableMap(), true)
