/*
 * A stateless Kotlin Sequence whose iterator is the shared Kotlin EmptyIterator, so iterating it
 * yields nothing; callers share the INSTANCE singleton.
 */
package unnamed;

import java.util.Iterator;

import kotlin.collections.EmptyIterator;
import kotlin.sequences.Sequence;

/**
 * A sequence that returns no elements.
 */
public final class EmptyElementSequence implements Sequence {
    @Override
    public Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    public static final EmptyElementSequence INSTANCE = new EmptyElementSequence();
}
