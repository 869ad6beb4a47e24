/*
 * Suspending action: takes a FetchException and completes with a T through a continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendAction<T> {
    Object execute(FetchException e, Continuation<? super T> continuation);
}
