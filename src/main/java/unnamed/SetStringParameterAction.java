/*
 * Action that, when executed, reads the string parameter stored under its key from the service
 * client and writes it to the result sink.
 */
package unnamed;

public final class SetStringParameterAction extends BaseAction
{
    public final String key;

    public SetStringParameterAction(ActionContext context, String key)
    {
        this.key = key;
    }

    @Override
    public final void execute(ServiceApi.ServiceClient source, ResultSink sink)
    {
        // The cast throws ClassCastException when the client does not implement
        // StringParameterReader.
        StringParameterReader spr = (StringParameterReader) source;
        sink.setResult(spr.readParameter(key));
    }
}
