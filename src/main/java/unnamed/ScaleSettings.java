/*
 * A settings interface with a scale value and three adjust hooks. DefaultImpls supplies the
 * defaults: a scale of 0 and adjust methods that return their input unchanged, so an
 * implementation that delegates to them changes nothing.
 */
package unnamed;

public interface ScaleSettings extends BaseSettings {
    float getScale();

    float adjustScale(float scale);

    int adjustIndex(int index);

    int adjustOffset(int offset);

    // Default implementations of the methods above.
    final class DefaultImpls {
        public static float getScale(ScaleSettings settings) {
            // The default is 0, not 1, so a caller that multiplies by this default scale gets 0.
            return 0.0F;
        }

        public static int adjustOffset(ScaleSettings settings, int offset) {
            return offset;
        }

        public static float adjustScale(ScaleSettings settings, float scale) {
            return scale;
        }

        public static int adjustIndex(ScaleSettings settings, int index) {
            return index;
        }
    }
}
