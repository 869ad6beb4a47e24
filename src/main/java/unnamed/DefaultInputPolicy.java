/*
 * Maps function-key label names to fixed texts through one shared instance. Both symbol-key names
 * share "?123". Any other name comes back unchanged, so an unknown key shows its own name.
 */
package unnamed;

/** The texts of the keyboards' function keys. */
public final class DefaultInputPolicy implements TextsTableProvider {
    public static final DefaultInputPolicy INSTANCE = new DefaultInputPolicy();

    private DefaultInputPolicy() {
    }

    /** The text named {@code name}, or the name itself. */
    @Override
    public String getText(String name) {
        switch (name) {
            case "keylabel_to_symbol":
            case "keylabel_to_symbol_from_more":
                return "?123";
            case "keylabel_to_alpha":
                return "ABC";
            case "keylabel_to_more_symbol":
                // The Java escape leaves three characters: =, a backslash and <.
                return "=\\<";
            case "keylabel_shift":
                return "\u21e7";
            default:
                return name;
        }
    }
}
