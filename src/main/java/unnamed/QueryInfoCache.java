/*
 * Holds one map shared by the whole process, created on first use under the class lock.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The query strings kept for the query infos the app passed in, made on first use. */
public final class QueryInfoCache {
    private static Map<Object, String> queryInfoMap;

    private QueryInfoCache() {
    }

    public static synchronized Map getQueryInfoMap() {
        ensureInitialized();
        return queryInfoMap;
    }

    public static synchronized void ensureInitialized() {
        // Both methods lock on the class, so two threads can never each create their own map and
        // lose entries.
        if (queryInfoMap == null) {
            queryInfoMap = new HashMap<>();
        }
    }
}
