package unnamed;

/** A protocol-buffer message. */
public interface ProtoMessage {
    /** Whether every required field is set. */
    boolean isInitialized();
}
