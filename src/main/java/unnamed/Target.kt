/*
 * Relays each value of whichever LiveData is set as source into itself, until source is cleared.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * The LiveData a [LiveDataEmitter] writes to (lifecycle's CoroutineLiveData). It may mirror another
 * LiveData, its [source], until a value is emitted.
 */
open class Target<T> : MediatorLiveData<T>() {
    var source: LiveData<T>? = null
        set(value) {
            // The old source is detached first, so at most one source feeds values in; assigning
            // null only detaches.
            field?.let { removeSource(it) }
            field = value
            value?.let { addSource(it) { v -> setValue(v) } }
        }

    /** Stops mirroring [source], so that an emitted value stays. Called on the main thread. */
    suspend fun awaitSource() {
        source = null
    }
}
