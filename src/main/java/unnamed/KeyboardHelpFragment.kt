/*
 * Shows the help screen for the system keyboard. When the view is created, a
 * PageKeyboardController is bound to the help card and to a TextView that collects what the trial
 * keyboard types. Every resume re-checks whether the input method is enabled, and destroying the
 * view destroys the controller, so each binding lasts as long as one view.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import net.lorbetix.write.R

/**
 * How to set up the system keyboard: its card's switches show whether it is enabled and chosen,
 * and a tap on them or on the set-up button leads to the system settings, then to the keyboard
 * picker ([showKeyboardSetup]); the state is read again each time the screen comes back. Below
 * them the keyboard's Cherokee pages can be tried ([PageKeyboardController]).
 */
class KeyboardHelpFragment : Fragment() {
    /**
     * There is one controller per fragment instance, and it is bound again whenever a new view is
     * created.
     */
    private val controller = PageKeyboardController()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_keyboard_help, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        controller.bind(view.findViewById(R.id.kbd_help_card), TriedText(view.findViewById(R.id.kbd_help_try)), 51)
    }

    override fun onResume() {
        super.onResume()
        controller.checkInputMethodEnabled(requireActivity(), RETRIES)
    }

    override fun onDestroyView() {
        // The controller is destroyed with the view, matching the bind in onViewCreated, so a
        // recreated view gets a fresh binding.
        controller.destroy()
        super.onDestroyView()
    }

    /** The text typed on the help screen's keyboard; it is written at its end. */
    private class TriedText(private val view: TextView) : KeyboardCallback {
        override fun commitText(text: CharSequence) {
            view.append(text)
        }

        override fun setPendingText(text: CharSequence?) {
        }

        override fun deleteChar() {
            val text = view.text
            if (text.isNotEmpty()) {
                // offsetByCodePoints steps back one code point from the end, so a character made
                // of a surrogate pair is removed whole; for example, "ab" becomes "a". The empty
                // check stops offsetByCodePoints from throwing on empty text.
                view.text = text.subSequence(0, Character.offsetByCodePoints(text, text.length, -1))
            }
        }

        /**
         * Text is only ever appended, so the cursor is taken to be at the end.
         */
        override fun getCursorPosition(): Int = view.length()

        /**
         * -1 means no recapitalize state, as KeyboardCallback defines.
         */
        override fun getDefaultState(): Int = -1

        override fun getKeyboardController(): KeyboardInputController? = null

        override fun release() {
        }
    }

    companion object {
        /** How often the enabled switch is checked again, 300 ms apart, after coming back from the settings. */
        private const val RETRIES = 3

        fun newInstance(): KeyboardHelpFragment = KeyboardHelpFragment()
    }
}
