package unnamed;

public class s22 {
    public static final void addSuppressed(Throwable $this$addSuppressed, Throwable exception) {
        i82.e($this$addSuppressed, "$this$addSuppressed");
        i82.e(exception, "exception");
        // A throwable is never recorded against itself.
        if ($this$addSuppressed != exception) {
            o62.a.a($this$addSuppressed, exception);
        }
    }
}
