/*
 * A random-access list that can be frozen: makeImmutable locks it, isModifiable says whether it
 * still accepts changes, and mutableCopyWithCapacity gives an editable copy.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

/**
 * A list field of a message that can be frozen, as protobuf's Internal.ProtobufList (not on the class
 * path here).
 */
public interface ProtobufList<E> extends List<E>, RandomAccess {
    boolean isModifiable();

    /** A changeable copy with room for this many elements. */
    ProtobufList<E> mutableCopyWithCapacity(int capacity);

    void makeImmutable();
}
