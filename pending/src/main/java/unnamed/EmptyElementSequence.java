package unnamed;

import java.util.Iterator;

/**
 * A sequence that returns no elements.
 */
public final class EmptyElementSequence implements ElementSequence {
    @Override
    public Iterator iterator() {
        // Every call returns the same shared iterator instance.
        return EmptyElementIterator.INSTANCE;
    }

    public static final EmptyElementSequence INSTANCE = new EmptyElementSequence();
}
