/*
 * Lets outside code finish a task with a value or an exception, and ask whether the task was
 * cancelled.
 */
package unnamed;

/** A task whose outcome is set from outside. */
public interface PendingTask<T> {
    void setResult(T result);

    void setException(Exception error);

    boolean isCanceled();
}
