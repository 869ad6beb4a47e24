/*
 * Its one value reads the default locale on each call, so it follows later changes to the default.
 */
package unnamed

import java.util.Locale

/** Where a speech locale comes from. */
enum class LocaleSource {
    DEFAULT;

    fun locale(): Locale = Locale.getDefault()
}
