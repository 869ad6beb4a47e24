package unnamed;

import java.util.List;
import java.util.RandomAccess;

/**
 * A list that can be frozen, as protobuf's Internal.ProtobufList (not on the class path here): the
 * members ModifiableList implements.
 */
public interface ProtobufList<E> extends List<E>, RandomAccess {
    boolean isModifiable();

    void makeImmutable();
}
