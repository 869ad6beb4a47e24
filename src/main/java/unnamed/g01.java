package unnamed;

import java.io.IOException;

/** Writes protocol-buffer data (protobuf's CodedOutputStream). */
public final class g01 {
    private g01() {
    }

    /** The output had no room left. */
    public static class a extends IOException {
        public a(String message) {
            super(message);
        }
    }
}
