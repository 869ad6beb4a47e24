package unnamed;

/** What shows the page keyboards: the system keyboard service. */
public interface KeyboardHost {
    /** Shows {@code page} in place of the page that shows. */
    void showPage(PageKeyboard page);
}
