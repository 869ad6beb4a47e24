/*
 * Singleton holding the current SettingsValues, which is replaced whole when the configuration
 * changes. The field is volatile, so another thread reading it sees the latest values.
 */
package unnamed;

/** The keyboard settings of the app. */
public final class KeyboardSettings implements SettingsHolder {
    public static final KeyboardSettings INSTANCE = new KeyboardSettings();

    private volatile SettingsValues current = SettingsValues.DEFAULT;

    private KeyboardSettings() {
    }

    @Override
    public KeyboardSettings getSettings() {
        return this;
    }

    public SettingsValues getCurrent() {
        return current;
    }

    /** The configuration changed (a hardware keyboard came or went). */
    public void onConfigurationChanged(android.content.res.Configuration configuration) {
        current = current.forConfiguration(configuration);
    }
}
