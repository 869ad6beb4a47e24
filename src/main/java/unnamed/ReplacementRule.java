/*
 * Immutable rule that maps one short code to another, with a database-dictionary flag and a
 * priority. Two rules are equal when their from code, to code and flag match, whatever their
 * priorities. The hash uses only the from code, which stays consistent with that equality.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReplacementRule {
    public final short fromCode;
    public final short toCode;
    public final boolean hasDictionaryInDatabase;
    public final int priority;

    /**
     * isLoop is accepted but not stored, so it affects no field and plays no part in equals.
     */
    public ReplacementRule(short fromCode, short toCode, boolean hasDictionaryInDatabase, int
            priority, boolean isLoop) {
        this.fromCode = fromCode;
        this.toCode = toCode;
        this.hasDictionaryInDatabase = hasDictionaryInDatabase;
        this.priority = priority;
    }

    // Default-argument constructor: bit 16 of defaultArg selects the default for the last flag.
    public ReplacementRule(short fromCode, short toCode, boolean hasDatabase, int
            priority, boolean loop, int defaultArg, DefaultConstructorMarker marker) {
        // Example: defaultArg 16 turns the loop flag into false, while 0 passes loop through; both
        // build the same rule, because the target constructor ignores that flag.
        this(fromCode,toCode, hasDatabase, priority, ((defaultArg & 16) != 0 ? false : loop));
    }

    public final int getPriority() {
        return this.priority;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other instanceof ReplacementRule) {
            return ((ReplacementRule) other).fromCode == this.fromCode &&
                    ((ReplacementRule) other).toCode == this.toCode &&
                    ((ReplacementRule) other).hasDictionaryInDatabase == this.hasDictionaryInDatabase;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Rules with the same from code but different targets share a hash, and equal rules always
        // have equal from codes, so the equals and hashCode contract holds.
        return Short.valueOf(this.fromCode).hashCode();
    }

    @Override
    public String toString() {
        // Priority is left out of the text, just as it is left out of equals.
        return "" + this.fromCode + " => " + this.toCode + ", hasDictionaryInDatabase=" +
                this.hasDictionaryInDatabase;
    }
}
