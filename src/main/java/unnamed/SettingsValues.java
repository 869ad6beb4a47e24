/*
 * Holds keyboard settings in final fields; forConfiguration returns a new instance instead of
 * changing this one. The four-argument constructor always records no hardware keyboard, so DEFAULT
 * and other instances built that way report visible soft keys until forConfiguration derives one
 * from the device configuration. Spacing questions go to the SpacingRules, and the preview delays
 * are constants shared by every instance.
 */
package unnamed;

/** The keyboard settings in force while input is handled. */
public final class SettingsValues {
    /**
     * Default spacing rules, spaces inserted, language-switch key shown and split layout off.
     */
    public static final SettingsValues DEFAULT = new SettingsValues(SpacingRules.DEFAULT, true, false, false);
    /** Milliseconds before a pressed key's preview shows, and after release before it goes. */
    private static final int PREVIEW_SHOW_DELAY = 0;
    private static final int PREVIEW_DISMISS_DELAY = 70;

    private final SpacingRules spacingRules;
    private final boolean autoSpace;
    private final boolean languageSwitchKeyHidden;
    private final boolean splitLayoutEnabled;
    private final boolean hardwareKeyboard;

    public SettingsValues(SpacingRules spacingRules, boolean autoSpace, boolean languageSwitchKeyHidden,
            boolean splitLayoutEnabled) {
        this(spacingRules, autoSpace, languageSwitchKeyHidden, splitLayoutEnabled, false);
    }

    /** @param hardwareKeyboard a hardware keyboard is attached and open */
    public SettingsValues(SpacingRules spacingRules, boolean autoSpace, boolean languageSwitchKeyHidden,
            boolean splitLayoutEnabled, boolean hardwareKeyboard) {
        this.spacingRules = spacingRules;
        this.autoSpace = autoSpace;
        this.languageSwitchKeyHidden = languageSwitchKeyHidden;
        this.splitLayoutEnabled = splitLayoutEnabled;
        this.hardwareKeyboard = hardwareKeyboard;
    }

    /** The values of {@code configuration}: a hardware keyboard in use hides the soft keys. */
    public SettingsValues forConfiguration(android.content.res.Configuration configuration) {
        // Needs both a keyboard type other than none and that keyboard exposed; a keyboard that is
        // present but hidden gives false.
        boolean hardware = configuration.keyboard != android.content.res.Configuration.KEYBOARD_NOKEYS
                && configuration.hardKeyboardHidden == android.content.res.Configuration.HARDKEYBOARDHIDDEN_NO;
        // Only the hardware flag is recomputed; every other value carries over.
        return new SettingsValues(spacingRules, autoSpace, languageSwitchKeyHidden, splitLayoutEnabled, hardware);
    }

    /** The soft keys hide: a hardware keyboard is in use. */
    public boolean getHidesKeyboard() {
        return hardwareKeyboard;
    }

    public int getAnimationInMs() {
        // Zero, so the preview appears as soon as the key is pressed.
        return PREVIEW_SHOW_DELAY;
    }

    public int getAnimationOutMs() {
        return PREVIEW_DISMISS_DELAY;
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
        // Both spacing checks pass the key code straight to the spacing rules.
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
