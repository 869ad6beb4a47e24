package unnamed

import java.util.Locale

/** What to speak, in which locale, and whether that is the locale the text asked for. */
class SpeechRef(val text: CharSequence, val locale: Locale, val isPreferred: Boolean)
