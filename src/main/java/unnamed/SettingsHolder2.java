package unnamed;

/** The keyboard settings of the app. */
public final class SettingsHolder2 implements SettingsHolder {
    public static final SettingsHolder2 INSTANCE = new SettingsHolder2();

    private volatile SettingsValues current = SettingsValues.DEFAULT;

    private SettingsHolder2() {
    }

    @Override
    public SettingsHolder2 getSettings() {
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
