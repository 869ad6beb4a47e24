/*
 * Holds an immutable language entry: a code, a display name, a tree depth and a premium flag. The
 * catalog builds these, and an unknown code produces a depth-0, non-premium one named after the
 * code.
 */
package unnamed;

/**
 * One language or script in the source and target choices. Depth 1 heads a group in the dropdown
 * tree, depth 2 sits under it. Premium ones need the full version.
 */
public final class LanguageOption {
    private final short code;
    private final String name;
    private final int depth;
    private final boolean premium;

    /**
     * The constructor does not check depth, so any int is kept as given.
     */
    public LanguageOption(short code, String name, int depth, boolean premium) {
        this.code = code;
        this.name = name;
        this.depth = depth;
        this.premium = premium;
    }

    public short getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public int getDepth() {
        return depth;
    }

    public boolean isPremium() {
        return premium;
    }

    @Override
    public String toString() {
        // Returns only the name, so anything that prints an option shows its display name.
        return name;
    }
}
