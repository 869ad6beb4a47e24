/*
 * Pairs a Task with the Listener that hears its outcome; the Task receives a TaskListener request
 * and returns an untyped result, and the Listener has one method each for cancellation, failure
 * and success.
 */
package unnamed;

/** Runs a task for a request and reports how it went to a listener. */
public final class TaskRunner {
    public final Task task;
    public final Listener listener;

    public TaskRunner(Task task, Listener listener) {
        this.task = task;
        this.listener = listener;
    }

    public interface Task {
        Object execute(TaskListener request) throws Exception;
    }

    public interface Listener {
        void onCancelled();

        void onError(Exception error);

        void onSuccess(Object data);
    }

    /**
     * Returns the same object as the public task field; the listener accessor below does likewise.
     */
    public static Task getTask(TaskRunner runner) {
        return runner.task;
    }

    public static Listener getListener(TaskRunner runner) {
        return runner.listener;
    }
}
