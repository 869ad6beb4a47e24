/*
 * Partial implementation of the transliteration provider and handler contracts. Subclasses supply
 * the shortcut codes and the character count for each letter, and this class gives defaults for
 * everything else. Most defaults return their input, a constant, -1 or null. getSupportedLetters
 * does nothing with the resources beyond a null check and returns getShortcuts().
 */
package unnamed;

import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

public abstract class TransliterationSupport implements TransliterationProvider, TransliterationHandler {
    public short[] getSupportedLetters( Resources res) {
        Intrinsics.checkNotNull(res, "resources");
        return getShortcuts();
    }
    public abstract int getCharacterCount(short letter);
    /**
     * Delegates to the abstract count, so overriding getCharacterCount changes the result of both
     * methods.
     */
    public int getCharacterCountFor(short letter) {
        return getCharacterCount(letter);
    }
    /**
     * The argument is ignored, and the same fixed resource id is returned for any input.
     */
    public int getFallbackResource(int defaultResource) {
        return 2131953653;
    }
    public int getResourceOrDefault(int selected) {
        // Example: 0 or -5 give that same fixed id, while 7 returns 7.
        return selected > 0 ? selected : 2131953653;
    }
    /**
     * The eleven listed codes give one resource when isToday is true and -1 otherwise; code 511
     * gives another resource whatever isToday is; every other code gives -1.
     */
    public int getStatusResource( short status, boolean isToday) {
        switch (status) {
            case 59:
            case 60:
            case 109:
            case 113:
            case 39:
            case 40:
            case 41:
            case 42:
            case 62:
            case 63:
            case 64:
                return isToday ? 2131952006 : -1;
            case 511:
                return 2131952000;
            default:
                return -1;
        }
    }
    public int getIndexFor(short index) {
        return -1;
    }
    public abstract short[] getShortcuts();
    /**
     * By default the code comes back unchanged, and mergeCodes keeps the first code and drops the
     * second.
     */
    public short normalizeCode(short defaultCode) {
        return defaultCode;
    }
    public short mergeCodes(short firstCode, short secondCode) {
        return firstCode;
    }
    public CharSequence formatText(CharSequence cs) {
        Intrinsics.checkNotNull(cs,"cs");
        return TextFormatter.format(cs);
    }
    /**
     * Dialect and scheme must be non-null, but the default always returns null and leaves
     * descriptions to subclasses.
     */
    @Override
    public CharSequence describe(String dialect, String transliterationScheme, TransliterationLetter transliterationLetter) {
        Intrinsics.checkNotNull(dialect, "title");
        Intrinsics.checkNotNull(transliterationScheme,"unicode");
        return null;
    }
    public CharSequence getLabel(Resources res, short letter) {
        Intrinsics.checkNotNull(res, "res");return null;
    }
    @Override
    public String getLetterName(String dialect, String unicode, TransliterationLetter transliterationLetter) {
        Intrinsics.checkNotNull(dialect, "title");
        Intrinsics.checkNotNull(unicode, "unicode");
        Intrinsics.checkNotNull(transliterationLetter,"letter");
        // The default name is the letter's own text; dialect and unicode are only checked for
        // null.
        return transliterationLetter.getText();
    }
}
