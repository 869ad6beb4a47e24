/*
 * Defines suggestions that report a numeric offset. Entry, the one concrete kind here, pairs a
 * Source with display text and a mutable selected flag. Entry derives its offset from the source
 * id, compares by source and selection, and hashes by source alone.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class Suggestion {
    public Suggestion() {
    }

    public abstract long getOffset();

    /**
     * Entry's constructor reaches this overload by passing null, and it then runs the no-argument
     * constructor.
     */
    public Suggestion(DefaultConstructorMarker defaultArgMarker) {
        this();
    }

    public static final class Entry extends Suggestion {
        public final long offset;
        public final CharSequence display;
        public boolean selected;
        public final Source source;

        public Entry(Source source, CharSequence display, boolean selected) {
            super(null);
            Intrinsics.checkNotNullParameter(source, "src");
            Intrinsics.checkNotNullParameter(display, "display");
            this.source = source;
            this.display = display;
            this.selected = selected;
            // Adds a fixed constant to the id with wrapping long arithmetic. Adding a constant is
            // one-to-one modulo 2^64, so distinct ids always give distinct offsets, and id 0 gives
            // the constant itself.
            this.offset = source.getId() + 2305843004918726656L;
        }

        @Override
        public long getOffset() {
            return this.offset;
        }

        public final CharSequence getDisplay() {
            return this.display;
        }

        public final boolean isSelected() {
            return this.selected;
        }

        public final Source getSource() {
            return this.source;
        }

        public final void setSelected(boolean selected) {
            this.selected = selected;
        }

        public Entry(Source source, CharSequence display, boolean selected, int mask, DefaultConstructorMarker defaultArgMarker) {
            // Bit 2 of mask replaces display with source.getText(), and bit 4 forces selected to
            // false. Other bits are ignored, and with mask 6 both rules apply.
            this(source, (mask & 2) != 0 ? source.getText() : display, (mask & 4) != 0 ? false : selected);
        }

        /**
         * Display text is ignored here. Because selected can change, two entries stay equal only
         * until setSelected changes one of them. hashCode uses source alone, so it stays fixed
         * through such changes.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj != this) {
                if (!(obj instanceof Entry)) {
                    return false;
                }
                Entry other = (Entry) obj;
                if (other.selected != selected || !Intrinsics.areEqual(other.source, source)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            return source.hashCode();
        }
    }
}
