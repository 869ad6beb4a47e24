/*
 * A Flow that collects its upstream through catchImpl and runs action on the same collector only
 * when catchImpl returns an upstream exception.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CatchFlow<T>(
        private val upstream: Flow<T>,
        private val action: suspend FlowCollector<T>.(Throwable) -> Unit
) : Flow<T> {

    //收集上游，若catchImpl返回了上游抛出的异常，则交给action处理
    override suspend fun collect(collector: FlowCollector<T>) {
        val exception = upstream.catchImpl(collector)
        if (exception != null) {
            collector.action(exception)
        }
    }
}
