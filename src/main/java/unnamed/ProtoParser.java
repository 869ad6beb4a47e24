/*
 * Parses messages of type M in two ways, each with an extension set: from byte data into a
 * possibly partial message, or from a ProtoInput.
 */
package unnamed;

/** Parses protocol-buffer messages of one type. */
public interface ProtoParser<M> {
    M parsePartialFrom(ByteData data, ExtensionSet extensions) throws ProtoParseException;

    Object readMessage(ProtoInput input, ExtensionSet extensions) throws ProtoParseException;
}
