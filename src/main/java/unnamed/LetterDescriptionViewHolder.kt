/*
 * Holds a letter's description line as a plain LineHolder.
 */
package unnamed

import android.view.View

class LetterDescriptionViewHolder(view: View) : LineHolder(view)
