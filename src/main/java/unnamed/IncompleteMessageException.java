/*
 * Signals missing required fields and can be converted into a parse exception.
 */
package unnamed;

/** A message that lacks required fields. */
public class IncompleteMessageException extends RuntimeException {
    /**
     * The message argument is not kept, so every instance carries the same text.
     */
    public IncompleteMessageException(ProtoMessage message) {
        super("Message was missing required fields.");
    }

    /**
     * Builds a new exception with the same text, without this one as its cause.
     */
    public ProtoParseException asParseException() {
        return new ProtoParseException(getMessage());
    }
}
