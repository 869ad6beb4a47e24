/*
 * Each call returns a new empty cache, so keyboard holders that take these defaults never share
 * loaded keyboards or unique keys with each other.
 */
package unnamed;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

/** The default caches of a {@link KeyboardHolder}; soft references let memory pressure drop keyboards. */
public final class KeyboardCaches {
    private KeyboardCaches() {
    }

    public static Map<KeyboardId, SoftReference<KeyboardModel>> keyboardCache() {
        return new HashMap<>();
    }

    public static UniqueKeysCache uniqueKeysCache() {
        return new UniqueKeysCache();
    }
}
