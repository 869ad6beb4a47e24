package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import net.lorbetix.write.R

/**
 * How to set up the system keyboard: enable it in the system settings, then choose it. The
 * state is read again each time the screen comes back (after the settings or the picker).
 */
class KeyboardHelpFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_keyboard_help, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<Button>(R.id.kbd_help_enable)?.setOnClickListener { openInputMethodSettings(it.context) }
        view.findViewById<Button>(R.id.kbd_help_choose)?.setOnClickListener { showInputMethodPicker(it.context) }
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    /** Enable is offered until the keyboard is enabled, choose until it is chosen. */
    private fun refresh() {
        val view = view ?: return
        val context = view.context
        val enabled = findInputMethodInfo(context)?.isEnabled(context) == true
        val chosen = findCurrentInputMethod(context) != null
        view.findViewById<Button>(R.id.kbd_help_enable)?.isEnabled = !enabled
        view.findViewById<Button>(R.id.kbd_help_choose)?.isEnabled = enabled && !chosen
        view.findViewById<TextView>(R.id.kbd_help_status)?.setText(
            when {
                chosen -> R.string.kbd_help_status_chosen
                enabled -> R.string.kbd_help_status_enabled
                else -> R.string.kbd_help_status_disabled
            }
        )
    }

    companion object {
        fun newInstance(): KeyboardHelpFragment = KeyboardHelpFragment()
    }
}
