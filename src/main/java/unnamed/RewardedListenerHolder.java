/*
 * Holds one callback in a public field, with a static getter that reads it from a given holder.
 */
package unnamed;

/** A rewarded video ad made in this process, for when the remote one cannot be had; it holds its listener. */
public final class RewardedListenerHolder {
    public RewardedVideoCallback listener;

    public static RewardedVideoCallback getListener(RewardedListenerHolder holder) {
        return holder.listener;
    }
}
