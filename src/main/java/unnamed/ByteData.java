/*
 * Lets callers open the stored bytes as a ProtoInput for reading.
 */
package unnamed;

/** Immutable bytes of protocol-buffer data. */
public interface ByteData {
    ProtoInput newInput();
}
