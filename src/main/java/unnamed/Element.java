/*
 * Exposes the long index that an element holds within its list.
 */
package unnamed;

/** An element of an ElementList, at its index. */
public interface Element {
    long getIndex();
}
