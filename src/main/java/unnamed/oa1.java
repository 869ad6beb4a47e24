package unnamed;

/** The measurement service's flags, each with the value it has when nothing sets it. */
public final class oa1 {
    public static final Flag<Boolean> J0 = new Flag<>(false);
    public static final Flag<String> M = new Flag<>(null);

    private oa1() {
    }

    public static final class Flag<T> {
        public final T defaultValue;

        public Flag(T defaultValue) {
            this.defaultValue = defaultValue;
        }
    }
}
