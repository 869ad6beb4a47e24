/*
 * A checked exception carrying a message and its underlying cause, both passed straight to
 * Exception.
 */
package unnamed;

/** A task's failure; its cause, when an exception, is what gets reported. */
public class TaskException extends Exception {
    public TaskException(String message, Throwable cause) {
        super(message, cause);
    }
}
