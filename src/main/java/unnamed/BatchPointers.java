/*
 * Holder with only a private constructor, so it can never be instantiated.
 */
package unnamed;

/** The pointer positions of a gesture typed across keys; the app's keyboard views make none. */
public final class BatchPointers {
    private BatchPointers() {
    }
}
