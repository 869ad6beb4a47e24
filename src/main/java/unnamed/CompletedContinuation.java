/*
 * Holds the immutable outcome of a cancellable coroutine continuation: the resumed result plus the
 * cancel handler, cancellation callback, idempotency token and cancel cause recorded with it.
 * Instances are replaced rather than changed, through copy or copyDefault. invokeHandlers passes a
 * cause to the owning CancellableContinuationImpl's two handler entry points. Equality and hashing
 * cover all five fields.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancelHandler;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class CompletedContinuation {
    public final Object result;
    public final CancelHandler cancelHandler;
    public final Function1<Throwable, Unit> onCancellation;
    public final Object idempotentResume;
    public final Throwable cancelCause;

    public CompletedContinuation(Object result, CancelHandler cancelHandler, Function1<? super Throwable, Unit> onCancellation, Object idempotentResume, Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        // Unchecked cast from the wildcard parameter type; a function accepting any supertype of
        // Throwable can be called with a Throwable.
        this.onCancellation = (Function1<Throwable, Unit>)onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }

    /**
     * Default-argument constructor: each set bit in mask nulls one argument, 2 for cancelHandler,
     * 4 for onCancellation, 8 for idempotentResume and 16 for cancelCause; result has no bit and
     * is always passed. Example: mask 24 keeps result, cancelHandler and onCancellation but nulls
     * idempotentResume and cancelCause.
     */
    public CompletedContinuation(Object result, CancelHandler cancelHandler, Function1 onCancellation, Object idempotentResume, Throwable cancelCause, int mask, DefaultConstructorMarker marker) {
        this(result, (mask & 2) != 0 ? null : cancelHandler, (mask & 4) != 0 ? null : onCancellation, (mask & 8) != 0 ? null : idempotentResume, (mask & 16) != 0 ? null : cancelCause);
    }

    /**
     * Here a set bit means keep the receiver's own field instead of the argument, and bit 1 covers
     * result too. Example: mask 30 keeps every field but result, so copyDefault(c, r, ..., 30,
     * null) equals c with only result replaced.
     */
    public static CompletedContinuation copyDefault(CompletedContinuation completedContinuation, Object result, CancelHandler cancelHandler, Function1 onCancellation, Object idempotentResume, Throwable cancelCause, int mask, Object marker) {
        return completedContinuation.copy((mask& 1) != 0 ? completedContinuation.result : result, (mask& 2) != 0 ? completedContinuation.cancelHandler : cancelHandler, (mask& 4) != 0 ? completedContinuation.onCancellation : onCancellation, (mask& 8) != 0 ? completedContinuation.idempotentResume : idempotentResume, (mask& 16) != 0 ? completedContinuation.cancelCause : cancelCause);
    }

    public final CompletedContinuation copy(Object result, CancelHandler cancelHandler, Function1<? super Throwable, Unit> onCancellation, Object idempotentResume, Throwable cancelCause) {
        return new CompletedContinuation(result, cancelHandler, onCancellation, idempotentResume, cancelCause);
    }

    /**
     * A continuation counts as cancelled exactly when a cancel cause was recorded; the result is
     * not consulted.
     */
    public final boolean getCancelled() {
        return this.cancelCause != null;
    }

    /**
     * Runs the cancel handler before the onCancellation callback and skips either one when it is
     * null; both receive the given cause, not the stored cancelCause.
     */
    public final void invokeHandlers(CancellableContinuationImpl<?> task, Throwable cause) {
        CancelHandler cancelHandler = this.cancelHandler;
        if (cancelHandler != null) {
            task.callCancelHandler(cancelHandler, cause);
        }

        Function1<Throwable, Unit> onCancellation = this.onCancellation;
        if (onCancellation != null) {
            task.callOnCancellation(onCancellation, cause);
        }

    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CompletedContinuation) {
                CompletedContinuation that = (CompletedContinuation)other;
                if (Intrinsics.areEqual(this.result, that.result) && Intrinsics.areEqual(this.cancelHandler, that.cancelHandler) && Intrinsics.areEqual(this.onCancellation, that.onCancellation) && Intrinsics.areEqual(this.idempotentResume, that.idempotentResume) && Intrinsics.areEqual(this.cancelCause, that.cancelCause)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Object result = this.result;
        // Uses the usual multiply-by-31 fold with null fields counting as 0, so an all-null
        // instance hashes to 0, consistent with equals over the same five fields.
        int hash = (result != null ? result.hashCode() : 0) * 31;
        CancelHandler cancelHandler = this.cancelHandler;
        hash = (hash + (cancelHandler != null ? cancelHandler.hashCode() : 0)) * 31;
        Function1<Throwable, Unit> onCancellation = this.onCancellation;
        hash = (hash + (onCancellation != null ? onCancellation.hashCode() : 0)) * 31;
        Object idempotentResume = this.idempotentResume;
        hash = (hash + (idempotentResume != null ? idempotentResume.hashCode() : 0)) * 31;
        Throwable cancelCause = this.cancelCause;
        return hash + (cancelCause != null ? cancelCause.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ")";
    }
}
