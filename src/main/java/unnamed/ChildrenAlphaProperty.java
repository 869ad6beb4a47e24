package unnamed;

import android.util.Property;
import android.view.ViewGroup;

public class ChildrenAlphaProperty extends Property<ViewGroup,Float> {
    /**
     * Alpha applied to every child of a ViewGroup, remembered in a view tag.
     */
    public static final Property<ViewGroup, Float> CHILDREN_ALPHA = new ChildrenAlphaProperty(
            "childrenAlpha");

    public ChildrenAlphaProperty(String name) {
        super(Float.class, name);
    }

    @Override
    public Float get(ViewGroup view) {
        Float alpha = (Float) view.getTag(com.google.android.material.R.id.mtrl_internal_children_alpha_tag);
        // Before any tag is stored, alpha reads as fully opaque, 1.
        return alpha != null ? alpha : 1f;
    }

    @Override
    public void set(ViewGroup view, Float alpha) {
        // A null value throws on unboxing. Only current children change; children added later keep
        // their own alpha.
        float value = alpha;
        view.setTag(com.google.android.material.R.id.mtrl_internal_children_alpha_tag, value);
        int childCount = view.getChildCount();
        for (int i = 0; i < childCount; i++) {
            view.getChildAt(i).setAlpha(value);
        }
    }
}
