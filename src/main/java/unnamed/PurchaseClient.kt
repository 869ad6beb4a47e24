/*
 * Keeps the entitlements in memory in a single list; every access goes through the DAO's lock.
 */
package unnamed

/** The entitlements billing has granted in this process. */
class PurchaseClient {
    val entitlementDao = EntitlementDao()

    class EntitlementDao {
        private val entitlements = ArrayList<PremiumCar>()

        // Returns a copy, so the caller can iterate it while other threads insert or clear.
        @Synchronized
        fun queryEntitlements(): List<PremiumCar> = ArrayList(entitlements)

        @Synchronized
        fun insert(car: PremiumCar) {
            // Removing first leaves at most one equal entry in the list and moves a re-inserted
            // one to the end.
            entitlements.remove(car)
            entitlements.add(car)
        }

        @Synchronized
        fun clear() {
            entitlements.clear()
        }
    }
}
