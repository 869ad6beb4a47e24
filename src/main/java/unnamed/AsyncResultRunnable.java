/*
 * Runs one task for a TaskRunner and reports its outcome to the runner's listener. The listener
 * gets onCancelled if the request was already cancelled, onError if execute throws an Exception,
 * and otherwise onSuccess with the result.
 */
package unnamed;

public final class AsyncResultRunnable implements Runnable
{

    public final TaskRunner taskRunner;

    public final TaskListener request;

    public AsyncResultRunnable(TaskRunner taskRunner, TaskListener request)
    {

        this.taskRunner = taskRunner;

        this.request = request;
    }

    @Override
    public final void run()
    {
        Object data = null;

        if (request.isCancelled())
        {
            TaskRunner.getListener(taskRunner).onCancelled();

            return;
        }

        try
        {
            data = TaskRunner.getTask(taskRunner).execute(request);
        }
        catch (TaskException e)
        {
            // A TaskException that wraps another Exception is unwrapped, so the listener sees the
            // real cause. A null or non-Exception cause reports the TaskException itself.
            if (e.getCause() instanceof Exception)
            {
                TaskRunner.getListener(taskRunner).onError((Exception) e.getCause());
            }
            else
            {
                TaskRunner.getListener(taskRunner).onError(e);
            }

            return;
        }
        catch (Exception e)
        {
            TaskRunner.getListener(taskRunner).onError(e);

            return;
        }

        // Reached only after execute returns normally; data may be null if the task returned null.
        TaskRunner.getListener(taskRunner).onSuccess(data);
    }
}
