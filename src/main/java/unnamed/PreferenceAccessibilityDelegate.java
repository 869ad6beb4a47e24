/*
 * Gives each row of a RecyclerView an accessibility delegate. It fills node info with the default
 * row behaviour first, then lets the Preference at that adapter position add its own details.
 * Actions go only to the default delegate.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroupAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate;

@Deprecated
public class PreferenceAccessibilityDelegate extends RecyclerViewAccessibilityDelegate {
    /**
     * The RecyclerView instance.
     */
    public final RecyclerView recyclerView;

    /**
     * The super call is needed: field initializers run after the superclass constructor, and an
     * unqualified call would reach the override below, returning accessibilityDelegate while it is
     * still null.
     */
    public final AccessibilityDelegateCompat defaultDelegate = super.getItemDelegate();

    public final AccessibilityDelegateCompat accessibilityDelegate = new AccessibilityDelegateCompat() {

        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
            defaultDelegate.onInitializeAccessibilityNodeInfo(host, info);
            final int position = recyclerView.getChildAdapterPosition(host);
            final RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // Rows from any other adapter keep only the default node info.
            if (!(adapter instanceof PreferenceGroupAdapter)) {
                return;
            }

            final PreferenceGroupAdapter preferenceAdapter = (PreferenceGroupAdapter) adapter;
            final Preference preference = preferenceAdapter.getItem(position);
            if (preference == null) {
                return;
            }

            preference.onInitializeAccessibilityNodeInfo(info);
        }

        @Override
        public boolean performAccessibilityAction(View host, int action, Bundle args) {
            return defaultDelegate.performAccessibilityAction(host, action, args);
        }
    };

    /**
     * recyclerView is assigned after the field initializers run, but the anonymous delegate reads
     * it only when it is called.
     */
    public PreferenceAccessibilityDelegate(RecyclerView recyclerView) {
        super(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public AccessibilityDelegateCompat getItemDelegate() {
        return accessibilityDelegate;
    }
}
