/*
 * Keeps one public listener field, null until set, for overlay events.
 */
package unnamed;

/** What shows an ad overlay, with the listener told of its events. */
public class AdOverlayHost {
    public Listener listener;

    public interface Listener {
        void onEvent();
    }
}
