package unnamed;

import java.util.List;

/** The protobuf runtime's helpers (Internal). */
public final class td {
    private td() {
    }

    /** A list field of a message that can be frozen. */
    public interface i<E> extends List<E> {
        /** Whether it may still change. */
        boolean q0();

        /** Makes it immutable. */
        void t();
    }
}
