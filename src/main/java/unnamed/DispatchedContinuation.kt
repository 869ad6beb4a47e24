/*
 * Wraps a continuation so that each resume goes through its dispatcher. The resume is posted as a
 * Runnable when isDispatchNeeded is true for the wrapped context, and otherwise it runs on the
 * caller's thread.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * A continuation intercepted by an app [CoroutineDispatcher]: a resume runs through the dispatcher
 * when it asks for a dispatch, and in place otherwise.
 */
class DispatchedContinuation<T>(
    val dispatcher: CoroutineDispatcher,
    val continuation: Continuation<T>,
) : Continuation<T> {
    /** A cancellable continuation kept for reuse; it stays tied to its parent job until released. */
    var reusableCancellableContinuation: ReusableContinuation? = null

    /**
     * The context is always the wrapped continuation's, so that is the context the dispatcher is
     * asked about.
     */
    override val context: CoroutineContext
        get() = continuation.context

    override fun resumeWith(result: Result<T>) {
        if (dispatcher.isDispatchNeeded(context)) {
            // The result is captured in the Runnable and delivered only when the dispatcher runs
            // it.
            dispatcher.dispatch(context, Runnable { continuation.resumeWith(result) })
        } else {
            continuation.resumeWith(result)
        }
    }

    interface ReusableContinuation {
        fun detachChild()
    }
}
