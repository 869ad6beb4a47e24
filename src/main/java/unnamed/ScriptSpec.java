/*
 * An immutable pair of a short code and a number string, which reports a fixed size through Sized.
 * The int number passed in is not stored. Only the string is kept, either as given or, through the
 * default-argument constructor, derived from the number.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ScriptSpec implements Sized {
    public final short code;
    public final String numberString;
    public final int size;

    public ScriptSpec(short code, int number, String numberString) {
        Intrinsics.checkNotNullParameter(numberString, "numberString");
        this.code = code;
        this.numberString = numberString;
        // size is 2 for every instance, whatever arguments are passed.
        this.size = 2;
    }

    // Default-argument constructor: bit 4 of the mask means numberString was omitted.
    public ScriptSpec(short code, int number, String numberString, int mask, DefaultConstructorMarker marker) {
        // For example, mask 4 with number 12 sets numberString to "12" and ignores the string
        // argument. Any mask without that bit keeps the passed string.
        this(code, number, (mask & 4) != 0 ? String.valueOf(number) : numberString);
    }

    @Override // unnamed.Sized
    public int size() {
        return this.size;
    }

    public final String getNumberString() {
        return this.numberString;
    }

    public final short getCode() {
        return this.code;
    }
}
