package unnamed

import androidx.lifecycle.LiveData

/** The billing database's DAO; [AugmentedSkuDetailsDao] is its Room implementation. */
abstract class AbstractAugmentedSkuDetailsDao {

    abstract suspend fun insert(list: List<AugmentedSkuDetails>)

    abstract fun getInAppDetails(): LiveData<List<AugmentedSkuDetails>>
}
