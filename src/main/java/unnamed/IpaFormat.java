/*
 * Builds text from an array of Feature sounds. toKey joins their keys and join joins their written
 * symbols. A separator goes only between items, so an empty array yields an empty string.
 */
package unnamed;

/** The key and title of a run of sounds. */
public final class IpaFormat {
    private IpaFormat() {
    }

    /** The sounds' keys joined by the separator. */
    public static String toKey(Feature[] sounds, String separator) {
        StringBuilder key = new StringBuilder();
        for (Feature sound : sounds) {
            // The check looks at the builder, not the position. A sound with an empty key
            // therefore leaves it empty and the next sound gets no separator: keys "" and "a" give
            // "a".
            if (key.length() > 0) {
                key.append(separator);
            }
            key.append(sound.getKey());
        }
        return key.toString();
    }

    /** The Kotlin default-argument form: mask bit 1 gives the separator "+". */
    public static String toKeyDefault(Feature[] sounds, String separator, int mask, Object marker) {
        // Example: mask 1 with "-" joins with "+", and mask 0 joins with "-".
        return toKey(sounds, (mask & 1) != 0 ? "+" : separator);
    }

    /** The sounds as written, joined by the separator. */
    public static String join(Feature[] sounds, String separator) {
        StringBuilder text = new StringBuilder();
        for (Feature sound : sounds) {
            if (text.length() > 0) {
                text.append(separator);
            }
            text.append(sound.getUnicode());
        }
        return text.toString();
    }
}
