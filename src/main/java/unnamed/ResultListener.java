/*
 * Receives a successful task's value through one callback.
 */
package unnamed;

/** Told of a task's result when it succeeds. */
public interface ResultListener<T> {
    void onSuccess(T result);
}
