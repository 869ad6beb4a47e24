/*
 * Turns a dropdown pick into a language change request for the host and view model.
 */
package unnamed

import android.widget.AdapterView

/** Hands the entry picked in a language dropdown to the view model. */
class LanguageSelectedListener(private val host: LanguageHost, private val vm: WriteViewModel) : ItemSelectedListener() {
    override fun onPositionSelected(parent: AdapterView<*>, position: Int) {
        // The cast fails if the spinner's adapter is not a TreeDropdownAdapter.
        val adapter = parent.adapter as TreeDropdownAdapter
        // Whether the language really changes is left to attemptToSetLanguageTo.
        LanguageActionsKt.attemptToSetLanguageTo(host, vm, adapter.getViewType(), adapter.get(position))
    }
}
