package unnamed;

/** The local side of the binder interface a rewarded ad load reports to (IRewardedAdLoadCallback). */
public abstract class oj0 extends BinderBase {
    public oj0() {
        super("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdLoadCallback");
    }

    /** The load failed with this error. */
    public abstract void C2(sm0 error);

    /** The load failed with this error code. */
    public abstract void p2(int errorCode);

    /** The ad loaded. */
    public abstract void q1();
}
