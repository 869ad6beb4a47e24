/*
 * Describes a transition between a start and an end Feature, qualified by two Feature arrays, and
 * renders it as a compact text label. The full constructor rejects null arguments. The mask
 * constructor substitutes defaults: end becomes start and missing arrays become empty. Getters
 * return the stored arrays themselves.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NfaTransition {
    public final Feature start;
    public final Feature end;
    public final Feature[] anythingThatDegradesTo;
    public final Feature[] matchAny;

    public final Feature[] getAnythingThatDegradesTo() {
        return this.anythingThatDegradesTo;
    }

    public final Feature getEnd() {
        return this.end;
    }

    public final Feature[] getMatchAny() {
        return this.matchAny;
    }

    public final Feature getStart() {
        return this.start;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Output shape: an optional ">= {…}" part, a space only if both parts appear, an optional
        // "/ = {…}" part, then the start label, then "~end" when the labels differ. With
        // degrades-to [a], match-any [b] and labels "x" and "y", the result is ">= {a} / =
        // {b}x~y". No space is put before the start label.
        boolean hasMatchAnyPart = this.matchAny.length != 0;
        if (this.anythingThatDegradesTo.length != 0) {
            builder.append(">= ");
            builder.append('{');
            // A limit of -1 means no truncation, so every element's string form is joined with ",
            // " and the "..." marker is never used.
            builder.append(ArraysKt.joinToString(this.anythingThatDegradesTo, ", ", "", "", -1, "...", null));
            builder.append('}');
            if (hasMatchAnyPart) {
                builder.append(' ');
            }
        }
        if (hasMatchAnyPart) {
            builder.append('/');
            builder.append(' ');
            builder.append('=');
            builder.append(' ');
            builder.append('{');
            builder.append(ArraysKt.joinToString(this.matchAny, ", ", "", "", -1, "...", null));
            builder.append('}');
        }
        builder.append(this.start.getLabel());
        // Null-safe equality, so two null labels count as equal and add no "~" part.
        if (!Intrinsics.areEqual(this.start.getLabel(), this.end.getLabel())) {
            builder.append("~" + this.end.getLabel());
        }
        String str = builder.toString();
        Intrinsics.checkNotNullExpressionValue(str, "StringBuilder().apply {\n\u2026icode}\")\n    }.toString()");
        return str;
    }

    public NfaTransition(Feature start, Feature end, Feature[] anythingThatDegradesTo, Feature[] matchAny) {
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(end, "end");
        Intrinsics.checkNotNullParameter(anythingThatDegradesTo, "anythingThatDegradesTo");
        Intrinsics.checkNotNullParameter(matchAny, "matchAny");
        this.start = start;
        this.end = end;
        this.anythingThatDegradesTo = anythingThatDegradesTo;
        this.matchAny = matchAny;
    }

    public /* synthetic */ NfaTransition(Feature start, Feature end, Feature[] anythingThatDegradesTo, Feature[] matchAny, int mask, DefaultConstructorMarker marker) {
        // Bit 2 defaults end to start, bit 4 defaults anythingThatDegradesTo to empty, and bit 8
        // defaults matchAny to empty. With mask 14 only start is taken from the arguments, giving
        // a transition from start to itself with no qualifiers.
        this(start, (mask & 2) != 0 ? start : end, (mask & 4) != 0 ? new Feature[0] : anythingThatDegradesTo, (mask & 8) != 0 ? new Feature[0] : matchAny);
    }
}
