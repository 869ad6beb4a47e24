package unnamed;

import java.util.Collection;

/**
 * Has a single method, so a lambda can implement it.
 */
public interface CollectionLookup {

    /**
     * Returns the strings found for the given name.
     */
    Collection<String> lookup(String fileName);
}
