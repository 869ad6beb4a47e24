package unnamed;

/** The keyboard settings in force while input is handled. */
public final class SettingsValues {
    public static final SettingsValues DEFAULT = new SettingsValues(SpacingRules.DEFAULT, true, false, false);

    private final SpacingRules spacingRules;
    private final boolean autoSpace;
    private final boolean languageSwitchKeyHidden;
    private final boolean splitLayoutEnabled;

    public SettingsValues(SpacingRules spacingRules, boolean autoSpace, boolean languageSwitchKeyHidden,
            boolean splitLayoutEnabled) {
        this.spacingRules = spacingRules;
        this.autoSpace = autoSpace;
        this.languageSwitchKeyHidden = languageSwitchKeyHidden;
        this.splitLayoutEnabled = splitLayoutEnabled;
    }

    public SpacingRules getSpacingRules() {
        return spacingRules;
    }

    /** Spaces are put in by the keyboard (after a picked suggestion, before a new word). */
    public boolean insertsSpaces() {
        return autoSpace;
    }

    /** A space typed before {@code code} stays before it (" ("). */
    public boolean keepsSpaceBefore(int code) {
        return spacingRules.isUsuallyPrecededBySpace(code);
    }

    /** A space typed before {@code code} moves behind it ("word ." becomes "word. "). */
    public boolean swapsSpaceBefore(int code) {
        return spacingRules.isUsuallyFollowedBySpace(code);
    }

    public boolean hidesLanguageSwitchKey() {
        return languageSwitchKeyHidden;
    }

    public boolean isSplitLayoutEnabled() {
        return splitLayoutEnabled;
    }
}
