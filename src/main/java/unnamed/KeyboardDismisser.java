/*
 * Closes the keyboard card through the panel's view model.
 */
package unnamed;

/** Takes the keyboard card off the writer screen. */
public final class KeyboardDismisser {
    private KeyboardDismisser() {
    }

    public static void dismiss(BottomPanel<?> panel) {
        Object model = panel.getViewModel();
        // Any other view model, or null, fails the check, so the call does nothing.
        if (model instanceof WriteViewModel) {
            ((WriteViewModel) model).dismissKeyboardCard();
        }
    }
}
