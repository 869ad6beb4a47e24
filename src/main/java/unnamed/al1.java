package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Digests for the measurement service. */
public final class al1 {
    private al1() {
    }

    /** An MD5 digest, or null when the platform has none. */
    public static MessageDigest J0() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
