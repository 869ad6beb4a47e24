/*
 * Views reported through onAttach are added to the inherited container, and those reported through
 * onDetach are removed from it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class AdViewWrapper extends ViewBase implements ViewCallback {
    public AdViewWrapper(Context context, ViewGroup parent, View view) {
        super(context, parent, view);
    }

    @Override
    public void onAttach(View view) {
        container.add(view);
    }

    @Override
    public void onDetach(View view) {
        container.remove(view);
    }

    public static AdViewWrapper forGroup(ViewGroup parent) {
        // Throws ClassCastException unless createFrom returns an AdViewWrapper for this parent.
        return (AdViewWrapper) ViewBase.createFrom(parent);
    }
}
