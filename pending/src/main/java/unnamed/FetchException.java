package unnamed;

import java.io.IOException;

public final class FetchException extends IOException {

    public FetchException(
        String message,
        Throwable cause
    ) {
        super(message, cause);
        Checks.checkParameterNotNull(message, "message");
    }

    public FetchException(
        String message,
        Throwable cause,
        int n,
        DefaultArgMarker defaultConstructorMarker
    ) {
        this(message, (n & 2) != 0 ? null : cause);
    }
}
