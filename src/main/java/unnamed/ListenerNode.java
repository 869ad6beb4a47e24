/*
 * The shape of a task's waiting callback: told of completion, or cancelled.
 */
package unnamed;

/** A listener queued on a task until the task completes. */
public interface ListenerNode<T> {
    void onComplete(TaskListener<T> task);

    void cancel();
}
