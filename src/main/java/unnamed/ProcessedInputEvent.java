package unnamed;

/** An input event on its way through the keyboard's input logic, with what its handling decided. */
public final class ProcessedInputEvent {
    /** Space states: none, a double space, after punctuation that swaps, a weak space, a phantom space. */
    public static final int SPACE_STATE_NONE = 0;
    /** Update types: none, or the shift state must be updated. */
    public static final int UPDATE_SHIFT = 1;

    private final SettingsValues settingsValues;
    private final KeyboardInputEvent event;
    private final long timestamp;
    private final int spaceState;
    private final int shiftState;
    private boolean requiresUpdateSuggestions;
    private boolean didAffectContents;
    private boolean consumed;
    private int updateType;
    private boolean finished;

    public ProcessedInputEvent(SettingsValues settingsValues, KeyboardInputEvent event, long timestamp, int spaceState,
            int shiftState, boolean requiresUpdateSuggestions, boolean didAffectContents, boolean consumed) {
        this.settingsValues = settingsValues;
        this.event = event;
        this.timestamp = timestamp;
        this.spaceState = spaceState;
        this.shiftState = shiftState;
        this.requiresUpdateSuggestions = requiresUpdateSuggestions;
        this.didAffectContents = didAffectContents;
        this.consumed = consumed;
    }

    /** The default-argument form: bit i of {@code mask} gives parameter i its default (0 or false). */
    public ProcessedInputEvent(SettingsValues settingsValues, KeyboardInputEvent event, long timestamp, int spaceState,
            int shiftState, boolean requiresUpdateSuggestions, boolean didAffectContents, boolean consumed, int mask,
            Object marker) {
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

    public int getShiftState() {
        return shiftState;
    }

    /** 1 asks for the shift state to be updated. */
    public void setUpdateType(int updateType) {
        this.updateType = Math.max(this.updateType, updateType);
    }

    public int getUpdateType() {
        return updateType;
    }

    /** The event changed the text; suggestions must be brought up to date. */
    public void finish() {
        finished = true;
        didAffectContents = true;
        requiresUpdateSuggestions = true;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean requiresUpdateSuggestions() {
        return requiresUpdateSuggestions;
    }

    public boolean didAffectContents() {
        return didAffectContents;
    }

    public void markConsumed() {
        consumed = true;
    }

    public boolean isConsumed() {
        return consumed;
    }
}
