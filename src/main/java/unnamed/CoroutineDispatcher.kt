/*
 * Base class for interceptors that decide where coroutines resume. Each intercepted continuation
 * is wrapped in a DispatchedContinuation bound to this dispatcher, and subclasses supply dispatch
 * to run the block. The Key companion lets context lookups return this element as a
 * CoroutineDispatcher, or null when the interceptor stored under ContinuationInterceptor is
 * another type.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

public abstract class CoroutineDispatcher :
	AbstractCoroutineContextElement(ContinuationInterceptor),
	ContinuationInterceptor {
	
	/** Companion object used as a key for the [CoroutineDispatcher] element in the [context][CoroutineContext]. */
	@OptIn(ExperimentalStdlibApi::class)
	public companion object Key :
		AbstractCoroutineContextKey<ContinuationInterceptor, CoroutineDispatcher>(
			ContinuationInterceptor,
			{ it as? CoroutineDispatcher },
		)
	
	public open fun isDispatchNeeded(context: CoroutineContext): Boolean = true
	
	public abstract fun dispatch(context: CoroutineContext, block: Runnable)
	
	final override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> =
		DispatchedContinuation(this, continuation)
	
	/**
	 * Accepts only continuations made by interceptContinuation, and any other type fails the cast
	 * with ClassCastException.
	 */
	override fun releaseInterceptedContinuation(continuation: Continuation<*>) {
		(continuation as DispatchedContinuation<*>).reusableCancellableContinuation?.detachChild()
	}
	
	override fun toString(): String = "${DebugStrings.simpleName(this)}@${DebugStrings.hexAddress(this)}"
}
