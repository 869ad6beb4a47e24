/*
 * Builds a catch-style flow operator. catchImpl collects through a CatchCollector that shares a
 * ref, so a thrown exception can be traced to where it came from. It rethrows the exception if it
 * matches the one recorded from downstream emit or the Job's cancellation cause, returns any other
 * exception, and returns null on normal completion. isSameException compares with == after
 * unwrapping recovered stack-trace copies when stackTraceRecoveryEnabled is set.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun <T> catchFlow(upstream: Flow<T>, action: suspend FlowCollector<T>.(Throwable) -> Unit):Flow<T> =
        CatchFlow(upstream,action)

suspend fun <T> Flow<T>.catchImpl(
        collector: FlowCollector<T>
):Throwable? {
    val exception: Ref.ObjectRef<Throwable?> = Ref.ObjectRef<Throwable?>()
    try {
        collect(CatchCollector(collector,exception))
    }catch (e:Throwable){
        //来自下游emit的异常或取消原因需要重新抛出，其余异常返回给调用者
        if(e.isSameException(exception.element) || e.isCancelledBy(coroutineContext)){
            throw e
        }else {
            return e
        }
    }
    return null
}


//检查e是否为上下文中Job的取消原因
@OptIn(InternalCoroutinesApi::class)
fun Throwable.isCancelledBy(context: CoroutineContext): Boolean {
    //获取Job，如果Job不存在或者还没有取消，则返回false
    val parent:Job = context.get(Job)
        ?: return false
    // A Job that is still active has no cancellation cause to match against.
    if(!parent.isCancelled)return false
    val cause = parent.getCancellationException()
    //e与Job的取消异常相同时返回true
    return isSameException(cause)
}

//检查e是不是与expected表达的exception实例相同
fun Throwable.isSameException(expected: Throwable?): Boolean =
    expected !=null &&
            (if (stackTraceRecoveryEnabled) expected.unwrapRecovery() else expected) ==
            (if (stackTraceRecoveryEnabled) unwrapRecovery() else this)
