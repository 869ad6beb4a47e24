/*
 * Wraps an int of option flags, fixed at construction.
 */
package unnamed;

/** How a SymbolConverter converts: a set of flags. */
public final class ConvertOptions {
    private final int flags;

    public ConvertOptions(int flags) {
        this.flags = flags;
    }

    public int getFlags() {
        return flags;
    }
}
