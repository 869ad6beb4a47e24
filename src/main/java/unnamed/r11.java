package unnamed;

/** Reads and merges the repeated fields of messages (protobuf's ListFieldSchema). */
public abstract class r11 {
    public r11(q11 marker) {
    }

    /** Makes the list at the field immutable. */
    public abstract void d(Object message, long offset);

    /** Appends the other message's list to this message's, at the same field. */
    public abstract <L> void b(Object message, Object other, long offset);
}
