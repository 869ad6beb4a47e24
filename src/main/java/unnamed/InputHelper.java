/*
 * Wraps the service's current InputConnection. Every method fetches the connection afresh and does
 * nothing when there is none, so calls made while no editor is bound are dropped without error.
 */
package unnamed;

import android.inputmethodservice.InputMethodService;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

/** Writes to the editor the system keyboard types into. */
public final class InputHelper {
    private final InputMethodService service;

    public InputHelper(InputMethodService service) {
        this.service = service;
    }

    /** Shows {@code text} as the text being composed (empty: none). */
    public void setComposing(CharSequence text) {
        InputConnection ic = service.getCurrentInputConnection();
        if (ic != null) {
            // A newCursorPosition of 1 places the cursor just after the inserted text.
            ic.setComposingText(text, 1);
        }
    }

    /** Leaves the composing text in the editor as it is. */
    public void finishComposing() {
        InputConnection ic = service.getCurrentInputConnection();
        if (ic != null) {
            ic.finishComposingText();
        }
    }

    /** Puts {@code text} in place of the composing text, or at the cursor. */
    public void commit(CharSequence text) {
        InputConnection ic = service.getCurrentInputConnection();
        if (ic != null) {
            ic.commitText(text, 1);
        }
    }

    /** Deletes the character before the cursor, or the selection. */
    public void deleteBefore() {
        InputConnection ic = service.getCurrentInputConnection();
        if (ic == null) {
            return;
        }
        // A non-empty selection is replaced by empty text, which deletes it in one step.
        CharSequence selected = ic.getSelectedText(0);
        if (!TextUtils.isEmpty(selected)) {
            ic.commitText("", 1);
            return;
        }
        // Two chars are read so that a surrogate pair, such as a character outside the Basic
        // Multilingual Plane, is deleted whole instead of leaving half of it behind.
        CharSequence before = ic.getTextBeforeCursor(2, 0);
        // Fewer than two chars, or two that are not a pair, give a length of 1. At the start of
        // the text, the deletion then removes nothing.
        int length = before != null && before.length() == 2 && Character.isSurrogatePair(before.charAt(0), before.charAt(1)) ? 2 : 1;
        ic.deleteSurroundingText(length, 0);
    }

    /** Enter: the editor's action when it has one and is not multi-line, else a new line. */
    public void enter() {
        InputConnection ic = service.getCurrentInputConnection();
        if (ic == null) {
            return;
        }
        EditorInfo info = service.getCurrentInputEditorInfo();
        // With no editor info, the action counts as unspecified, which always leads to a new line.
        int action = info != null ? info.imeOptions & EditorInfo.IME_MASK_ACTION : EditorInfo.IME_ACTION_UNSPECIFIED;
        boolean multiLine = info != null && (info.inputType & EditorInfo.TYPE_TEXT_FLAG_MULTI_LINE) != 0;
        boolean noEnterAction = info != null && (info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0;
        // For example, a single-line field with IME_ACTION_SEARCH runs its search, while the same
        // field flagged multi-line gets a new line.
        if (!multiLine && !noEnterAction && action != EditorInfo.IME_ACTION_NONE
                && action != EditorInfo.IME_ACTION_UNSPECIFIED) {
            ic.performEditorAction(action);
        } else {
            ic.commitText("\n", 1);
        }
    }

    /** The editor's automatic-capitals flags at the cursor (0: none). */
    public int capsMode() {
        InputConnection ic = service.getCurrentInputConnection();
        EditorInfo info = service.getCurrentInputEditorInfo();
        // An inputType of 0 means the editor is not a text field, so no caps mode is requested.
        return ic == null || info == null || info.inputType == 0 ? 0 : ic.getCursorCapsMode(info.inputType);
    }
}
