/*
 * Maps a picked item to copy, share or share-image on the letter's Unicode text; any other id
 * returns false so the caller can handle it.
 */
package unnamed

import android.view.MenuItem
import android.view.View
import net.lorbetix.write.R

/** The detail menu's actions on the letter shown ([letter], its glyph [view]). */
object MenuActions {
    fun handleItem(activity: BottomPanel<*>, item: MenuItem, letter: LetterDetailRef<CharacterInfo>, view: View, launcher: Launcher?): Boolean {
        val text = letter.letter().unicode
        when (item.itemId) {
            // The three known ids return true even when the activity lacks the needed role and
            // nothing happens.
            R.id.action_copy -> (activity as? RequestListener)?.copyText(text) 
            R.id.action_share -> TextActions.share(text, activity)
            R.id.action_share_image -> (activity as? OutputFragment)?.let { ShareImageKt.tryShareOutputImage(it, view) }
            else -> return false
        }
        return true
    }
}
