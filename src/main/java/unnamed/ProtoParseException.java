/*
 * An IOException for data that could not be parsed, which can carry the message as far as it was
 * read.
 */
package unnamed;

import java.io.IOException;

/** Protocol-buffer data that could not be parsed, with the part of the message read so far. */
public class ProtoParseException extends IOException {
    private ProtoMessage unfinishedMessage;

    public ProtoParseException(String message) {
        super(message);
    }

    /**
     * Returns this, so the message can be attached in the same expression that throws, as in throw
     * e.setUnfinishedMessage(m).
     */
    public ProtoParseException setUnfinishedMessage(ProtoMessage message) {
        this.unfinishedMessage = message;
        return this;
    }
}
