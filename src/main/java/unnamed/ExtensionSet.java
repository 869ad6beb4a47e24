/*
 * One shared instance is created eagerly, and getEmpty always returns that same object.
 */
package unnamed;

/** The extensions a parser knows; the empty set knows none. */
public class ExtensionSet {
    private static final ExtensionSet EMPTY = new ExtensionSet();

    public static ExtensionSet getEmpty() {
        return EMPTY;
    }
}
