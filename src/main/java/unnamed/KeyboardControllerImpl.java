/*
 * Keyboard holder that sends the second layout source and texts-table provider, along with the
 * layout config and settings, up to BaseKeyboardHolder. It keeps the first pair in its own fields.
 * getHandler returns a KeyboardStateHandler that is built with this instance.
 */
package unnamed;

public final class KeyboardControllerImpl extends BaseKeyboardHolder {
    public final KeyboardLayoutSource layoutProvider;
    /**
     * Field initializers run after the super constructor returns and before the constructor body,
     * so the handler is created before layoutProvider and textsTableProvider are assigned.
     */
    public KeyboardStateHandler stateHelper = new KeyboardStateHandler(this);
    public final TextsTableProvider textsTableProvider;

    public KeyboardControllerImpl(KeyboardLayoutSource layoutProvider, TextsTableProvider textsTableProvider, KeyboardLayoutSource layoutProvider2, TextsTableProvider textsTableProvider2, KeyboardStateConfig keyboardLayout, SettingsHolder settings) {
        super(layoutProvider2, textsTableProvider2, keyboardLayout, settings, null, null, 48, null);
        this.layoutProvider = layoutProvider;
        this.textsTableProvider = textsTableProvider;

    }

    @Override
    public KeyboardStateHandler getHandler() {
        return this.stateHelper;
    }
}
