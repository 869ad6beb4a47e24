/*
 * The private constructor prevents instances, so the class only holds OutOfSpaceException, an
 * IOException raised when the output has no room left.
 */
package unnamed;

import java.io.IOException;

/** Writes protocol-buffer data (protobuf's CodedOutputStream). */
public final class ProtoOutput {
    private ProtoOutput() {
    }

    /** The output had no room left. */
    public static class OutOfSpaceException extends IOException {
        public OutOfSpaceException(String message) {
            super(message);
        }
    }
}
