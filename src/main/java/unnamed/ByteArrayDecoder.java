/*
 * Tracks a read position within a slice of a byte array, and lets nested reads cap how far they
 * may go. A cap is refused when it would pass either the slice's end or the cap already in force.
 */
package unnamed;

/** Decodes protocol-buffer data from an array. */
public final class ByteArrayDecoder extends VarintDecoder {
    private final int start;
    private final int limit;
    private int position;
    private int currentLimit = Integer.MAX_VALUE;

    public ByteArrayDecoder(byte[] buffer, int offset, int length, boolean immutable) {
        this.start = offset;
        this.position = offset;
        this.limit = offset + length;
    }

    /** Limits reading to byteLimit more bytes; returns the limit it replaces. */
    @Override
    public int pushLimit(int byteLimit) throws DecoderException {
        if (byteLimit < 0) {
            throw new DecoderException("Negative size");
        }
        // The limit is kept relative to start, like position(). With offset 10, length 20 and
        // position 15, pushLimit(8) sets 13, which fits because 10 + 13 does not pass 30.
        byteLimit += position();
        int oldLimit = currentLimit;
        if (byteLimit > oldLimit || start + byteLimit > limit) {
            throw new DecoderException("Truncated message");
        }
        currentLimit = byteLimit;
        return oldLimit;
    }

    @Override
    public int position() {
        return position - start;
    }
}
