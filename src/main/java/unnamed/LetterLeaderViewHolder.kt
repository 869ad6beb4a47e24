/*
 * Holds a letter page's leading line as a plain LineHolder.
 */
package unnamed

import android.view.View

class LetterLeaderViewHolder(view: View) : LineHolder(view)
