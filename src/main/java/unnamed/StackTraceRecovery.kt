@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

/** Whether kotlinx copies exceptions to recover coroutine stack traces (on in its debug mode). */
val stackTraceRecoveryEnabled: Boolean
    get() = kotlinx.coroutines.RECOVER_STACK_TRACES

/** The exception a recovered copy was made from; an exception that is no copy is its own original. */
fun Throwable.unwrapRecovery(): Throwable = kotlinx.coroutines.internal.unwrap(this)
