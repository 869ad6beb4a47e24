/*
 * Keeps a bounded history of input events in an ArrayDeque, with the newest at the tail.
 */
package unnamed;

import java.util.ArrayDeque;

/** The latest input events a keyboard applied, newest last; a few are kept. */
public final class EventUtils {
    private static final int KEPT = 8;
    private final ArrayDeque<KeyboardInputEvent> events = new ArrayDeque<>(KEPT);

    public void add(KeyboardInputEvent event) {
        // Once the history is full, the oldest event is dropped before the new one is added: the
        // ninth add evicts the first, so eight remain.
        if (events.size() == KEPT) {
            events.removeFirst();
        }
        events.addLast(event);
    }

    /** The newest event, or null. */
    public KeyboardInputEvent getLast() {
        return events.peekLast();
    }

    public void clear() {
        events.clear();
    }
}
