/*
 * Base for varint-style decoders. It offers ZigZag helpers and a factory that makes a byte-array
 * decoder limited to the given length.
 */
package unnamed;

public abstract class VarintDecoder {

    public VarintDecoder() {
    }

    public static long decodeZigZag64(long value) {
        // ZigZag maps 0,1,2,3,4 to 0,-1,1,-2,2. For 3: -(1) ^ (3 >>> 1) = -1 ^ 1 = -2. The
        // unsigned shift keeps the sign bit out of the result.
        return -(value & 1L) ^ (value >>> 1);
    }

    public static VarintDecoder newDecoder(byte[] buffer, int offset, int length, boolean immutable) {
        VarintDecoder decoder = new ByteArrayDecoder(buffer, offset, length, immutable);
        try {
            // A DecoderException from setting the limit is rethrown unchecked as an
            // IllegalArgumentException.
            decoder.pushLimit(length);
            return decoder;
        } catch (DecoderException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static int decodeZigZag32(int value) {
        return -(value & 1) ^ (value >>> 1);
    }

    public abstract int pushLimit(int limit) throws DecoderException;

    public abstract int position();
}
