package unnamed

/** A row of the billing database's AugmentedSkuDetails table: a product and whether it can be bought. */
data class AugmentedSkuDetails(
    val canPurchase: Boolean,
    val sku: String?,
    val type: String?,
    val price: String?,
    val title: String?,
    val description: String?,
    val originalJson: String?,
)
