package unnamed;

/** Reads protocol-buffer data. */
public interface ProtoInput {
    /** Fails unless the last tag read was this one (0 at the end of the data). */
    void checkLastTag(int tag) throws ProtoParseException;
}
