/*
 * Defines typed flags as objects holding only their default value; a flag's type parameter fixes
 * the type that reading it gives.
 */
package unnamed;

/** The measurement service's flags, each with the value it has when nothing sets it. */
public final class MeasurementFlags {
    /**
     * Off unless something sets it.
     */
    public static final Flag<Boolean> AD_ID_NEEDS_CONSENT = new Flag<>(false);
    public static final Flag<String> M = new Flag<>(null);

    private MeasurementFlags() {
    }

    public static final class Flag<T> {
        public final T defaultValue;

        public Flag(T defaultValue) {
            this.defaultValue = defaultValue;
        }
    }
}
