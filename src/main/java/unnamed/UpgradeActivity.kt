/*
 * Shows the upgrade screen on a bottom panel bound to a WriteViewModel; its buttons start the
 * purchase or open the order history, and its banner ad unit id comes from resources.
 */
package unnamed

import android.os.Bundle
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import net.lorbetix.write.R

/** The upgrade offer: what the full version unlocks, and a button that starts the purchase. */
class UpgradeActivity : BottomPanel<WriteViewModel>() {
    override val bannerAdUnitId: String
        get() = getString(R.string.banner_ad_unit_id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the findViewById calls below, or they find no buttons.
        setContentView(R.layout.activity_upgrade)
        // The view model is scoped to this activity, so it outlives configuration changes but not
        // the activity.
        bindViewModel(ViewModelProvider(this).get(WriteViewModel::class.java))
        findViewById<Button>(R.id.btn_upgrade).setOnClickListener { startPurchase() }
        findViewById<Button>(R.id.btn_order_history).setOnClickListener { startOrderHistory(this) }
    }

    companion object {
        const val EXTRA_KEY = "net.lorbetix.write.UPGRADE_KEY"
    }
}
