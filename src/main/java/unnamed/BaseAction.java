/*
 * Subclasses run one call on a service client and deliver its result to the sink.
 */
package unnamed;

/** A call made on a Play services client, its result going to a sink. */
public abstract class BaseAction {
    public abstract void execute(ServiceApi.ServiceClient client, ResultSink sink);
}
