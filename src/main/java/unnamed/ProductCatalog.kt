/*
 * Names the single product by its SKU. The details list is built anew on each read and marks that
 * product with the type inapp.
 */
package unnamed

/** What the app sells: the full version. */
object ProductCatalog {
    const val FULL_VERSION = "full_version"

    val products: List<ProductInfo> = listOf(ProductInfo(FULL_VERSION, "Full version"))

    val details: List<AugmentedSkuDetails>
        get() = listOf(AugmentedSkuDetails(true, FULL_VERSION, "inapp", null, "Full version", null, null))
}
