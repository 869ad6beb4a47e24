/*
 * Entry whose equality needs both matching text and a matching key, while hashing and printing use
 * only the key.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TextValue extends ValueEntry {
    public CharSequence text;

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TextValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, ((TextValue) other).text)) {
            return false;
        }
        CharSequence otherKey = ((TextValue) other).getKey();
        CharSequence key = getKey();
        if (!Intrinsics.areEqual(otherKey, key)) {
            return false;
        }
        return true;
    }

    public final CharSequence getText() {
        return this.text;
    }

    @Override
    public int hashCode() {
        // Basing the hash on the key alone keeps equal objects hashing alike. Entries with the
        // same key but different text share a hash yet are not equal.
        return getKey().hashCode();
    }

    @Override
    public String toString() {
        return getKey().toString();
    }
}
