/*
 * An IOException that requires a non-null message and takes an optional cause.
 */
package unnamed;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FetchException extends IOException {

    public FetchException(
        String message,
        Throwable cause
    ) {
        super(message, cause);
        Intrinsics.checkNotNullParameter(message, "message");
    }

    public FetchException(
        String message,
        Throwable cause,
        int n,
        DefaultConstructorMarker defaultConstructorMarker
    ) {
        // When bit 2 of n is set, the passed cause is dropped. For example, n = 2 or n = 3 builds
        // the exception with a null cause, while n = 0 keeps it.
        this(message, (n & 2) != 0 ? null : cause);
    }
}
