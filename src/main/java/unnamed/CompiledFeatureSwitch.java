/*
 * Reports a switch that is always off; isEnabled returns false.
 */
package unnamed;

/** A compiled-in feature switch of the measurement service: off. */
public final class CompiledFeatureSwitch {
    private CompiledFeatureSwitch() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
