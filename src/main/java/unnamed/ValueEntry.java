/*
 * Holds a public, mutable key, so getKey returns whatever value was last assigned.
 */
package unnamed;

/** A value filed under a key. */
public abstract class ValueEntry {
    public CharSequence key;

    public CharSequence getKey() {
        return key;
    }
}
