/*
 * Builds a Main dispatcher that fails each use with an IllegalStateException carrying the cause
 * and, when given, the hint. Since getImmediate returns the same object, the immediate form fails
 * the same way.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.MainCoroutineDispatcher;

/** Makes the Main dispatcher that stands in when none can be loaded: every use of it fails and says why. */
public final class MissingMainDispatcher {
    private MissingMainDispatcher() {
    }

    public static MainCoroutineDispatcher create(Throwable cause, String errorHint) {
        return new Missing(cause, errorHint);
    }

    /** The Kotlin default-argument form: mask bit 1 drops the cause, bit 2 the hint. */
    public static MainCoroutineDispatcher create(Throwable cause, String errorHint, int mask, Object marker) {
        // Each set bit replaces its argument with null; mask 3 gives a dispatcher with neither,
        // whose message is the bare sentence.
        return create((mask & 1) != 0 ? null : cause, (mask & 2) != 0 ? null : errorHint);
    }

    private static final class Missing extends MainCoroutineDispatcher {
        private final Throwable cause;
        private final String errorHint;

        Missing(Throwable cause, String errorHint) {
            this.cause = cause;
            this.errorHint = errorHint;
        }

        @Override
        public MainCoroutineDispatcher getImmediate() {
            return this;
        }

        @Override
        public boolean isDispatchNeeded(CoroutineContext context) {
            // Even the check made before dispatching throws, so the first coroutine sent to it
            // fails instead of running elsewhere.
            throw missing();
        }

        @Override
        public void dispatch(CoroutineContext context, Runnable block) {
            throw missing();
        }

        private IllegalStateException missing() {
            // With hint "Add the module" the message ends "is missing. Add the module"; with no
            // hint it ends at "missing".
            return new IllegalStateException("Module with the Main dispatcher is missing"
                    + (errorHint == null ? "" : ". " + errorHint), cause);
        }
    }
}
