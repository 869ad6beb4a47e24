/*
 * Stores a SKU and the store's state code, which purchaseState() returns.
 */
package unnamed

/** A purchase as the store reports it: 1 purchased, 2 pending. */
class PurchaseEntry(val sku: String, private val purchaseState: Int) {
    fun purchaseState(): Int = purchaseState
}
