/*
 * Keeps the host group's overlay for subclasses to add views to. createFrom builds an
 * AdViewWrapper that passes the host both as container and as requesting view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

/** An overlay over a view group: views added to it are drawn over the group's content. */
public class ViewBase {
    /**
     * Fetched once in the constructor, so every use shares the host's single overlay.
     */
    protected final ViewGroupOverlay container;

    public ViewBase(Context context, ViewGroup host, View requestingView) {
        this.container = host.getOverlay();
    }

    public static ViewBase createFrom(ViewGroup host) {
        return new AdViewWrapper(host.getContext(), host, host);
    }
}
