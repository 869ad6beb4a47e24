/*
 * Delivers values to a Target on the main thread, waiting for its source before each write.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LiveDataEmitter<T : Any?>(
    private var _target: Target<T>,
    context: CoroutineContext,
) : Emitter<T> {

    /**
     * Added last, Main.immediate replaces any dispatcher in context and skips a redispatch when
     * the caller is already on the main thread.
     */
    private val coroutineContext: CoroutineContext = context + Dispatchers.Main.immediate

    val target: Target<T> get() = _target

    override suspend fun emit(value: T) =
        withContext(coroutineContext) {
            target.awaitSource()
            target.value = value
        }
}
