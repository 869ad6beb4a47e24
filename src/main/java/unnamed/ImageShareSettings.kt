/*
 * Reads image size and credits from preferences, with 512 and 1 as defaults.
 */
package unnamed

/**
 * The size of shared images and the shares allowed without a licence: one of each kind (pref
 * "credits-<kind>"), the last kind asked for being the one [consumeCredit] uses up.
 */
class ImageShareSettings(private val prefs: android.content.SharedPreferences) {
    /**
     * The kind set by the last hasCredit call; before any such call, consumeCredit spends kind 0.
     */
    private var asked = 0

    fun getImageWidth(): Int = prefs.getInt("share_image_width", 512)

    fun getImageHeight(): Int = prefs.getInt("share_image_height", 512)

    fun hasCredit(kind: Int): Boolean {
        asked = kind
        return prefs.getInt("credits-$kind", 1) > 0
    }

    fun consumeCredit() {
        // A missing key counts as 1, and the count is clamped at zero, so repeated consumption
        // never goes negative.
        prefs.edit().putInt("credits-$asked", (prefs.getInt("credits-$asked", 1) - 1).coerceAtLeast(0)).apply()
    }
}
