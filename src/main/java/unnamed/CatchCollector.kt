/*
 * Wraps a downstream collector so that any exception its emit throws is first stored in the shared
 * ref and then rethrown unchanged.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class CatchCollector<T>(
        private val collector: FlowCollector<T>,
        private val exception: Ref.ObjectRef<Throwable?>
) : FlowCollector<T> {
    //记录下游emit抛出的异常，再原样抛出
    override suspend fun emit(value: T) {
        try{
            collector.emit(value)
        }catch (e:Throwable){
            exception.element = e
            throw e
        }
    }
}
