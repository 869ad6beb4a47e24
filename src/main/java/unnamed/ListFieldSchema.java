/*
 * Declares the two operations on a message's repeated field, located by its raw field offset:
 * freezing the list and merging another message's list into it.
 */
package unnamed;

/** Reads and merges the repeated fields of messages (protobuf's ListFieldSchema). */
public abstract class ListFieldSchema {
    /**
     * The marker is not stored.
     */
    public ListFieldSchema(SchemaConstructorMarker marker) {
    }

    /** Makes the list at the field immutable. */
    public abstract void makeImmutableListAt(Object message, long offset);

    /** Appends the other message's list to this message's, at the same field. */
    public abstract <L> void mergeListsAt(Object message, Object other, long offset);
}
