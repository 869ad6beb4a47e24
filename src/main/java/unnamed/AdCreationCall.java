/*
 * Each method returns an untyped Object, so callers must cast to the kind the subclass makes.
 */
package unnamed;

/** Makes one kind of ad three ways: through the remote client, locally as a fallback, or through an adapter. */
public abstract class AdCreationCall {
    public abstract Object loadAd(RemoteClientApi loader);

    public abstract Object loadRewardedVideo();

    public abstract Object getAdapter();
}
