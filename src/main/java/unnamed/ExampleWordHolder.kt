package unnamed

import android.view.View

/** The card of a word that shows the letter. */
class ExampleWordHolder(view: View) : WordCardHolder(view)
