package unnamed;

/** Where the keyboards' layouts come from. */
public interface KeyboardLayoutSource {
    /**
     * The layout of keyboard {@code index} (see {@link KeyboardHolder}) of the layout set
     * {@code layoutName}, its function keys labelled from {@code texts}.
     */
    KeyboardLayout getLayout(String layoutName, int index, TextsTableProvider texts);
}
