/*
 * A generic callback that receives the new selection of type S each time.
 */
package unnamed;

/** Told of each new selection. */
public interface SelectionListener<S> {
    void onSelectionChanged(S selection);
}
