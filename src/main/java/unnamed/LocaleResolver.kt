/*
 * Maps each language tag to a Locale, keeping order; instance is the object itself.
 */
package unnamed

import java.util.Locale

/** Turns language tags into locales. */
object LocaleResolver {
    val instance = this

    fun toLocales(tags: Array<String>): Array<Locale> = Array(tags.size) { Locale.forLanguageTag(tags[it]) }
}
