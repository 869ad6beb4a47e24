/*
 * Receives a keyboard's view, panel, state and mode callbacks, keeps the time of its last event,
 * and exposes the EventUtils history of recent input events.
 */
package unnamed;

import android.content.Context;

/** Hears about a keyboard's view and the events it applies. */
public interface EventListener {
    /** The keyboard's view was attached to a window. */
    void onInputViewAttached(Context context);

    /** The panel holding the keyboard changed (1: shown, 2: text changed; others are ignored). */
    void onPanelStateChanged(int action);

    void onStateChanged(int state);

    /** 0: a character is being typed; 3: a space moved behind punctuation. */
    void onKeyboardModeChanged(int mode);

    void setLastEventTime(long time);

    long getLastEventTime();

    EventUtils getEventUtils();
}
