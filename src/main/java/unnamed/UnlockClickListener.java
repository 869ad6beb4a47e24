/*
 * A click listener that asks its stored BillingProvider to show the upgrade dialog.
 * CharacterViewHolder uses it for the overflow button while it is locked.
 */
package unnamed;

import android.view.View;

public final class UnlockClickListener implements View.OnClickListener {
    public final BillingProvider provider;

    public UnlockClickListener(BillingProvider billingProvider) {
        this.provider = billingProvider;
    }

    @Override
    public final void onClick(View view) {
        provider.showUpgradeDialog();
    }
}
