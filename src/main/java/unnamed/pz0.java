package unnamed;

/** Immutable bytes (protobuf's ByteString); opaque here. */
public interface pz0 {
}
