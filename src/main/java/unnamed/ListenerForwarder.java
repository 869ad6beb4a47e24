/*
 * Relays each AdListener callback to a delegate that can be swapped at any time, and drops
 * callbacks while none is set. setAdListener and every callback lock the same object, so a swap
 * never lands in the middle of a relayed call; the delegate itself runs while that lock is held.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class ListenerForwarder extends AdListener {
    
    public final Object lock = new Object();
    public AdListener adListener;

    /**
     * Passing null detaches the delegate, after which callbacks are silently ignored.
     */
    public final void setAdListener(AdListener listener) {
        synchronized (lock) {
            adListener = listener;
        }
    }

    @Override public void onAdClosed() {
        synchronized (lock) {
            // Checked inside the lock, so the delegate tested here is the same one that gets
            // called.
            if (adListener != null) {
                adListener.onAdClosed();
            }
        }
    }

    @Override public void onAdFailedToLoad(int errorCode) {
        synchronized (lock) {
            if (adListener != null) {
                adListener.onAdFailedToLoad(errorCode);
            }
        }
    }

    @Override public void onAdFailedToLoad(LoadAdError adError) {
        synchronized (lock) {
            if (adListener != null) {
                adListener.onAdFailedToLoad(adError);
            }
        }
    }

    @Override public void onAdImpression() {
        synchronized (lock) {
            if (adListener != null) {
                adListener.onAdImpression();
            }
        }
    }

    @Override public void onAdLeftApplication() {
        synchronized (lock) {
            if (adListener != null) {
                adListener.onAdLeftApplication();
            }
        }
    }

    @Override public void onAdLoaded() {
        synchronized (lock) {
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        }
    }

    @Override public void onAdOpened() {
        synchronized (lock) {
            if (adListener != null) {
                adListener.onAdOpened();
            }
        }
    }
}
