package unnamed;

import java.util.List;

public final class ListFieldSchemaLite extends ListFieldSchema {

  public ListFieldSchemaLite() {
    super(null);
  }

  public ListFieldSchemaLite(SchemaConstructorMarker ignored) {
    this();
  }

  /**
   * Gets the list located in the given field of the message.
   *
   * @param msg the message.
   * @param offset the offset of the field.
   * @return the list at the specified field.
   */
  @SuppressWarnings("unchecked")
  public static <E> ProtobufList<E> getProtobufList(Object msg, long offset) {
    return (ProtobufList<E>) UnsafeUtil.getObject(msg, offset);
  }

  @Override
  public final void makeImmutableListAt(Object msg, long offset) {
    ProtobufList<?> list = getProtobufList(msg, offset);
    list.makeImmutable();
  }

  /**
   * Appends other's elements to msg's list at the same offset. When msg's list is empty, other's
   * list itself is stored into msg.
   */
  @Override
  public final <L> void mergeListsAt(Object msg, Object otherMsg, long offset) {
    ProtobufList<L> mine = getProtobufList(msg, offset);
    ProtobufList<L> other = getProtobufList(otherMsg, offset);
    int size = mine.size();
    int otherSize = other.size();
    if (size > 0 && otherSize > 0) {
      // When mine is not modifiable, it is replaced by a copy of capacity size + otherSize before
      // appending, e.g. 5 for sizes 3 and 2.
      if (!mine.isModifiable()) {
        mine = mine.mutableCopyWithCapacity(size + otherSize);
      }
      mine.addAll(other);
    }
    List<L> merged = size > 0 ? mine : other;
    UnsafeUtil.putObject(msg, offset, merged);
  }
}
