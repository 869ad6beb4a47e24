/*
 * Message base whose newUninitializedException wraps this message in an IncompleteMessageException
 * for the caller to throw.
 */
package unnamed;

/** Base of the generated messages. */
public abstract class BaseProtoMessage implements ProtoMessage {
    public IncompleteMessageException newUninitializedException() {
        return new IncompleteMessageException(this);
    }
}
