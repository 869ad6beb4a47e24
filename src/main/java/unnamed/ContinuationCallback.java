/*
 * Bridges an OkHttp callback to a suspended coroutine. Subclasses supply onResponse. A failed call
 * resumes the stored continuation with the IOException as a failed result, which rethrows it
 * inside the coroutine.
 */
package unnamed;

import java.io.IOException;

import kotlinx.coroutines.CancellableContinuation;
import okhttp3.Call;
import okhttp3.Callback;

/** An HTTP call's callback that resumes a coroutine; a failed call resumes it with the failure. */
public abstract class ContinuationCallback implements Callback {
    private final CancellableContinuation<?> continuation;

    public ContinuationCallback(CancellableContinuation<?> continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A coroutine that is already cancelled is not resumed, so the failure is dropped.
        if (!continuation.isCancelled()) {
            continuation.resumeWith(kotlin.ResultKt.createFailure(e));
        }
    }
}
