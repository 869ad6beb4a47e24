/*
 * A read-only view of a task's state: success, cancellation and result.
 */
package unnamed;

/** A finished or running task, as its listeners see it. */
public interface TaskListener<T> {
    boolean isSuccessful();

    boolean isCancelled();

    T getResult();
}
