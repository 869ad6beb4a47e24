/*
 * Builds parsing on a single readMessage step. parsePartialFrom hands off to parsePartialHelper,
 * which opens a ProtoInput from the ByteData, reads one message and then requires the last tag to
 * be 0, attaching the partly read message to any failure. checkInitialized is a separate step that
 * callers apply afterwards to reject messages whose isInitialized() is false. The static block
 * calls ExtensionSet.getEmpty() once when the class loads.
 */
package unnamed;

public abstract class BaseMessageParser<MessageType extends ProtoMessage>
    implements ProtoParser<MessageType> {
    static {
        ExtensionSet.getEmpty();
    }


    /**
     * Enforces the initialization check defined by {@link ProtoMessage#isInitialized()}.
     */

    public final MessageType checkInitialized(final MessageType message)
        throws ProtoParseException {
        // A null message passes through unchanged. Only a non-null, uninitialized message throws,
        // and the exception carries that message so callers can see what was read.
        if (message != null && !message.isInitialized()) {
            ProtoParseException exception = toException(message).asParseException();
            exception.setUnfinishedMessage(message);
            throw exception;
        }
        return message;
    }

    /**
     * BaseProtoMessage instances build their own exception. Any other message type gets a generic
     * IncompleteMessageException that wraps it.
     */
    public final IncompleteMessageException toException(final MessageType message) {
        if (message instanceof BaseProtoMessage) {
            return ((BaseProtoMessage) message).newUninitializedException();
        } else {
            return new IncompleteMessageException(message);
        }
    }


    @Override
    public MessageType parsePartialFrom(
        final ByteData data,
        final ExtensionSet extensionRegistry
    )
        throws ProtoParseException {

        return parsePartialHelper(data, extensionRegistry);
    }


    /**
     * Reads a message from the data without checking that it is initialized.
     */

    public MessageType parsePartialHelper(
        final ByteData data,
        final ExtensionSet extensionRegistry
    )
        throws ProtoParseException {
        ProtoInput input = data.newInput();
        ProtoMessage message = (ProtoMessage) readMessage(input, extensionRegistry);
        try {
            // The last tag read must be 0 for the read to count as a clean end of input. On
            // failure, the partial message is attached before the exception is rethrown.
            input.checkLastTag(0);
        } catch (ProtoParseException e) {
            e.setUnfinishedMessage(message);
            throw e;
        }
        return (MessageType) message;
    }
}
