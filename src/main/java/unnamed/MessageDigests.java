/*
 * Supplies digests for callers that must cope with none: md5 returns null instead of throwing when
 * the algorithm is missing, and each call gives a new instance.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Digests for the measurement service. */
public final class MessageDigests {
    private MessageDigests() {
    }

    /** An MD5 digest, or null when the platform has none. */
    public static MessageDigest md5() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
