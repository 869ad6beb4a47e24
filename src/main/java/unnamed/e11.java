package unnamed;

import java.util.List;

/** A list field of a message (protobuf's ProtobufList). */
public interface e11<E> extends List<E> {
    /** Whether it may still change. */
    boolean a();

    /** A changeable copy with room for this many elements. */
    e11<E> e(int capacity);

    /** Makes it immutable. */
    void T();
}
