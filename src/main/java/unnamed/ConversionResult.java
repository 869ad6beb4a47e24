/*
 * Tags a piece of source text with how fully it converted. The three nested final subclasses share
 * the stored text. The package-private constructor keeps out subclasses from other packages, so
 * callers can tell the outcomes apart with instanceof.
 */
package unnamed;

/** One piece of a conversion: converted in full, in part, or not at all. */
public abstract class ConversionResult {
    private final CharSequence text;

    ConversionResult(CharSequence text) {
        this.text = text;
    }

    /** The source text of this piece. */
    public CharSequence getText() {
        return text;
    }

    public static final class Complete extends ConversionResult {
        public Complete(CharSequence text) {
            super(text);
        }
    }

    public static final class Partial extends ConversionResult {
        public Partial(CharSequence text) {
            super(text);
        }
    }

    public static final class Unmatched extends ConversionResult {
        public Unmatched(CharSequence text) {
            super(text);
        }
    }
}
