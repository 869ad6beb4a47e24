/*
 * Builds the card title by putting the feature's label into the detail_sound_of string. An empty
 * label returns null, so the card gets no title.
 */
package unnamed

import android.content.res.Resources
import net.lorbetix.write.R

object PhoneticFormatter {
    /** The pronunciation card's title for [feature] ("How ga sounds"), or null without a title. */
    @JvmStatic
    fun format(feature: LocalizedFeature, languageId: String, res: Resources, options: android.content.SharedPreferences?): CharSequence? =
        feature.label.takeIf { it.isNotEmpty() }?.let { res.getString(R.string.detail_sound_of, it) }
}
