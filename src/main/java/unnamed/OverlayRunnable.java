/*
 * Wraps a host so that its listener's onEvent can be posted as a Runnable.
 */
package unnamed;

public final class OverlayRunnable implements Runnable {
   public final AdOverlayHost host;

   public OverlayRunnable(AdOverlayHost host) {
      this.host = host;
   }

   @Override
   public final void run() {
      this.host.listener.onEvent();
   }
}
