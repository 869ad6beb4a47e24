package unnamed;

/** Writes message fields (protobuf's Writer); opaque here. */
public interface ProtoWriter {
}
