package unnamed;

/**
 * Owns the pages of a page keyboard; a PageKeyboardController owner keeps them by name so they
 * are built once.
 */
public interface PanelOwner {
}
