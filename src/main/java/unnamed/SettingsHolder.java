/*
 * A single getter that returns the current KeyboardSettings to whoever asks.
 */
package unnamed;

/** Something that hands out the keyboard settings. */
public interface SettingsHolder {
    KeyboardSettings getSettings();
}
