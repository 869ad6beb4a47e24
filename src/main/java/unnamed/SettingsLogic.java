/*
 * A static helper with no instances: it stamps the host's last-event time, then adds the event to
 * the collection from the host's getEventUtils.
 */
package unnamed;

/** Book-keeping when a keyboard applies an event. */
public final class SettingsLogic {
    private SettingsLogic() {
    }

    /** Records the event's time and the event itself with {@code host}. */
    public static void applyEvent(EventListener host, ProcessedInputEvent processed) {
        host.setLastEventTime(processed.getTimestamp());
        host.getEventUtils().add(processed.getEvent());
    }
}
