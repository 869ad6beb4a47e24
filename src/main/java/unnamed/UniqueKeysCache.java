/*
 * Interns keys by equality so that equal keys share one instance; it depends on Key's equals and
 * hashCode.
 */
package unnamed;

import java.util.HashMap;

/** Lets keyboards of one layout share equal {@link Key} objects. */
public final class UniqueKeysCache {
    private final HashMap<Key, Key> keys = new HashMap<>();

    /** The first key seen that equals {@code key}, or {@code key} itself. */
    public Key getUniqueKey(Key key) {
        Key known = keys.get(key);
        if (known != null) {
            return known;
        }
        keys.put(key, key);
        return key;
    }

    public void clear() {
        // Later calls start afresh; keys handed out earlier stay shared among those who received
        // them.
        keys.clear();
    }
}
