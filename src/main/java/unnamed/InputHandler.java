/*
 * Times held keys through delayed messages on the given looper. startKeyTimers schedules one
 * message after holdTimeout: a repeat for repeatable keys, otherwise a long press. handleMessage
 * then calls back into the view.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** The timers of a held key on a {@link KeyboardView}: repeat, or a long press. */
public final class InputHandler extends Handler {
    private static final int MSG_REPEAT = 1;
    private static final int MSG_LONG_PRESS = 2;

    private final KeyboardView view;
    private final int holdTimeout;
    private final int repeatInterval;

    /**
     * @param holdTimeout    milliseconds a key is held before it repeats or counts as a long press
     * @param repeatInterval milliseconds between repeats
     */
    public InputHandler(Looper looper, KeyboardView view, int holdTimeout, int repeatInterval) {
        super(looper);
        this.view = view;
        this.holdTimeout = holdTimeout;
        this.repeatInterval = repeatInterval;
    }

    public void startKeyTimers(Key key) {
        // Cancelled first, so only one key's timer is ever pending.
        cancelKeyTimers();
        sendMessageDelayed(obtainMessage(key.isRepeatable() ? MSG_REPEAT : MSG_LONG_PRESS, key), holdTimeout);
    }

    public void cancelKeyTimers() {
        removeMessages(MSG_REPEAT);
        removeMessages(MSG_LONG_PRESS);
    }

    /** Drops every pending timer. */
    public void stop() {
        // Unlike cancelKeyTimers, this also drops any posted runnables.
        removeCallbacksAndMessages(null);
    }

    @Override
    public void handleMessage(Message msg) {
        Key key = (Key) msg.obj;
        if (msg.what == MSG_REPEAT) {
            // The view's answer decides the chain: true schedules the next repeat, false ends it.
            if (view.onKeyRepeat(key)) {
                // The interval is scaled by the key's multiplier, counted as at least 1. For
                // example, interval 50 with multiplier 3 gives 150 ms, and multiplier 0 gives 50
                // ms.
                sendMessageDelayed(obtainMessage(MSG_REPEAT, key),
                        (long) repeatInterval * Math.max(1, key.spec.repeatMultiplier));
            }
        } else if (msg.what == MSG_LONG_PRESS) {
            // A long press fires once and schedules nothing further.
            view.onKeyLongPress(key);
        }
    }
}
