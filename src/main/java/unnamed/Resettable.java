/*
 * Contract for objects that can be put back into their initial state by a single reset call.
 */
package unnamed;

public interface Resettable {
    void reset();
}
