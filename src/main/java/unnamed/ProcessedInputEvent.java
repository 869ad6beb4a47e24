/*
 * Holds one keyboard event together with its settings, timestamp and space state. These values are
 * final and read through getters. setUpdateType, finish and markConsumed are the calls through
 * which the handling's outcome is passed.
 */
package unnamed;

/**
 * An input event on its way through the keyboard's input logic. What its handling decides (the shift update, finished,
 * consumed) is read by nothing, so those calls keep nothing.
 */
public final class ProcessedInputEvent {
    /** Space states: none, a double space, after punctuation that swaps, a weak space, a phantom space. */
    public static final int SPACE_STATE_NONE = 0;

    private final SettingsValues settingsValues;
    private final KeyboardInputEvent event;
    private final long timestamp;
    private final int spaceState;

    public ProcessedInputEvent(SettingsValues settingsValues, KeyboardInputEvent event, long timestamp, int spaceState,
            int shiftState, boolean requiresUpdateSuggestions, boolean didAffectContents, boolean consumed) {
        this.settingsValues = settingsValues;
        this.event = event;
        this.timestamp = timestamp;
        this.spaceState = spaceState;
    }

    /** The default-argument form: bit i of {@code mask} gives parameter i its default (0 or false). */
    public ProcessedInputEvent(SettingsValues settingsValues, KeyboardInputEvent event, long timestamp, int spaceState,
            int shiftState, boolean requiresUpdateSuggestions, boolean didAffectContents, boolean consumed, int mask,
            Object marker) {
        // Bits 8 and 16 reset the space and shift states to 0, and bits 32, 64 and 128 force the
        // three flags to false. For example, mask 40 (8 plus 32) gives SPACE_STATE_NONE and
        // requiresUpdateSuggestions false and keeps the other values. Bits 1, 2 and 4 are never
        // checked, so the settings, event and timestamp are always passed as given.
        this(settingsValues, event, timestamp, (mask & 8) != 0 ? SPACE_STATE_NONE : spaceState,
                (mask & 16) != 0 ? 0 : shiftState, (mask & 32) == 0 && requiresUpdateSuggestions,
                (mask & 64) == 0 && didAffectContents, (mask & 128) == 0 && consumed);
    }

    public SettingsValues getSettingsValues() {
        return settingsValues;
    }

    public KeyboardInputEvent getEvent() {
        return event;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getSpaceState() {
        return spaceState;
    }

    public void setUpdateType(int updateType) {
    }

    public void finish() {
    }

    public void markConsumed() {
    }
}
