/*
 * Pairs a key with a typed default. Instances come only from forString, so T is String for all of
 * them, and get ignores the key and always returns the default.
 */
package unnamed;

/** A server-set switch of the ads SDK; with no flag service here, it reads its default. */
public final class ExperimentParam<T> {
    public final String key;
    public final T defaultValue;

    private ExperimentParam(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public static ExperimentParam<String> forString(String key, String defaultValue) {
        return new ExperimentParam<>(key, defaultValue);
    }

    public T get() {
        return defaultValue;
    }
}
