//需要访问AbstractCoroutineContextKey的内部成员
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

public interface ContinuationInterceptor : CoroutineContext.Element {

    public companion object Key : CoroutineContext.Key<ContinuationInterceptor>

    public fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>

    public fun releaseInterceptedContinuation(continuation: Continuation<*>)

    //多态Key：本元素的key属于该Key时才返回转换后的元素
    @OptIn(ExperimentalStdlibApi::class)
    @Suppress("UNCHECKED_CAST")
    public override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        if (key is AbstractCoroutineContextKey<*, *>) {
            // isSubKey accepts this element's key when it equals the polymorphic key or that key's
            // base key, and tryCast then gives the element or null.
            return if (key.isSubKey(this.key)) key.tryCast(this) as? E else null
        }
        /**
         * A plain key matches only the Key companion, compared by identity, so any other key
         * returns null.
         */
        return if (Key === key) this as E else null
    }

    @OptIn(ExperimentalStdlibApi::class)
    public override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (key is AbstractCoroutineContextKey<*, *>) {
            // The element is removed only if the polymorphic key covers its key and the cast
            // succeeds; otherwise the context stays unchanged.
            return if (key.isSubKey(this.key) && key.tryCast(this) != null) EmptyCoroutineContext else this
        }
        // Removing by the Key companion leaves an empty context, because this element is the only
        // entry.
        return if (Key === key) EmptyCoroutineContext else this
    }
}
