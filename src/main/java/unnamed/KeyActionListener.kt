/*
 * Callbacks from a page keyboard view: press and release by code, a typed key or text, and four
 * swipe directions.
 */
package unnamed

/** Receives the keys of the page keyboard's view (MyKeyboardView). */
interface KeyActionListener {
    fun onPress(code: Int)

    fun onRelease(code: Int)

    /** [keyCodes]: all the codes of the key, the first being [primaryCode]. */
    fun onKey(primaryCode: Int, keyCodes: IntArray?)

    fun onText(txt: CharSequence)

    fun swipeLeft()

    fun swipeRight()

    fun swipeUp()

    fun swipeDown()
}
