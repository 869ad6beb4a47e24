/*
 * A checked exception that carries only a message.
 */
package unnamed;

/** Protocol-buffer data that could not be decoded. */
public class DecoderException extends Exception {
    public DecoderException(String message) {
        super(message);
    }
}
