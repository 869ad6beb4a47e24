/*
 * Exposes a window of a CharSequence as a TextSequence and copies that window into a String only
 * when its characters are first read. charAt, subSequence and toString all go through getText,
 * which calls materialize on first use. After that, reads use the cached String, and the source
 * reference is released.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LazyCharSequence implements TextSequence {
    public CharSequence sequence;
    public final int start;
    public int length;
    public String text ;

    @Override
    public final char charAt(int index) {
        return charAtText(index);
    }

    @Override
    public final int length() {
        return getLength();
    }

    @Override
    public CharSequence subSequence(int startIndex, int endIndex) {
        return getText().subSequence(startIndex, endIndex);
    }

    @Override
    public String toString() {
        return getText();
    }

    public char charAtText(int index) {
        return getText().charAt(index);
    }

    /**
     * Reports the stored length without copying, so length() never forces materialization.
     */
    public int getLength() {
        return this.length;
    }

    @Override
    public String getText() {
        return this.text == null ? this.materialize() : this.text;
    }

    public final String materialize() {
        Intrinsics.checkNotNull(this.sequence);
        // The copied window is [start, start + length). Since sequence is then cleared,
        // materialize must run only once, or the not-null check fails.
        this.text = this.sequence.subSequence(this.start, this.start + this.length()).toString();
        this.sequence = null;
        return this.text;
    }

    /**
     * @param text may be null to indicate lazy construction
     */
    public LazyCharSequence(
            @Nullable CharSequence sequence,
            int start,
            int length,
            @Nullable String text
    ) {
        this.sequence = sequence;
        this.start = start;
        this.length = length;
        this.text = text;
        // A supplied text wins, and the source is dropped at once so it is not held.
        if (this.text != null) {
            this.sequence = null;
        }
    }

    /**
     * A window of sequence that is copied on first use.
     */
    public LazyCharSequence(CharSequence sequence, int start, int length) {
        this(sequence, start, length, null);
    }

    // default-argument form: bit 8 of the mask leaves text null
    public LazyCharSequence(CharSequence sequence, int start, int length, String text, int mask, DefaultConstructorMarker marker) {
        this(sequence, start, length, (mask & 8) != 0 ? null : text);
    }
}
