/*
 * A callback pair for a pending result: onSuccess receives the data and onFailure receives the
 * error, and each returns a boolean.
 */
package unnamed;

public interface ResultHandler<T> extends PendingResult<T> {

    boolean onSuccess(T data);

    boolean onFailure(Throwable error);
}
