/*
 * Adapter base class. onKeyPressed and onReleaseKey do nothing and onCustomRequest returns false
 * for every request, so subclasses override only what they handle.
 */
package unnamed;

/** A listener of a keyboard view that drives a keyboard switcher; key presses do nothing by default. */
public abstract class KeyboardInputController implements KeyboardActionListener {
    @Override
    public void onKeyPressed(int primaryCode) {
    }

    @Override
    public void onReleaseKey() {
    }

    @Override
    public boolean onCustomRequest(int requestCode) {
        return false;
    }
}
