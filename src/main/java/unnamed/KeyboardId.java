/*
 * Serves as the cache key for loaded keyboards. Equality and hash use both the index and the
 * layout tag, so the same index in another layout is a different keyboard.
 */
package unnamed;

/** Names a loaded keyboard: its index (alphabet, shifted, symbols...) within a layout. */
public final class KeyboardId {
    public final int index;
    public final String layoutTag;

    public KeyboardId(int index, String layoutTag) {
        this.index = index;
        this.layoutTag = layoutTag;
    }

    public int getIndex() {
        return index;
    }

    public String getLayoutTag() {
        return layoutTag;
    }

    @Override
    public boolean equals(Object o) {
        // Objects.equals makes a null tag equal only another null tag.
        return o instanceof KeyboardId && ((KeyboardId) o).index == index
                && java.util.Objects.equals(((KeyboardId) o).layoutTag, layoutTag);
    }

    @Override
    public int hashCode() {
        // For example, index 2 with a null tag hashes to 62.
        return index * 31 + (layoutTag == null ? 0 : layoutTag.hashCode());
    }
}
