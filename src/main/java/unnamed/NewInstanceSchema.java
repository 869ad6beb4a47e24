package unnamed;

/** Makes new message instances (protobuf's NewInstanceSchema). */
public interface NewInstanceSchema {
}
