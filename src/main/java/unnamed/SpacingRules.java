/*
 * Holds three character sets that decide word boundaries and which side of a character a space
 * belongs on; every query is a membership test in one or more of these strings.
 */
package unnamed;

/** Which characters separate words and how they sit next to spaces. */
public final class SpacingRules {
    /**
     * Whitespace separates words, closing punctuation takes a space after it, and opening brackets
     * take a space before.
     */
    public static final SpacingRules DEFAULT = new SpacingRules(" \n\t", ".,;:!?)]}", "([{", true);

    private final String separators;
    private final String followedBySpace;
    private final String precededBySpace;
    private final boolean active;

    /**
     * @param followedBySpace characters usually followed, not preceded, by a space (". ")
     * @param precededBySpace characters usually preceded by a space (" (")
     */
    public SpacingRules(String separators, String followedBySpace, String precededBySpace, boolean active) {
        this.separators = separators;
        this.followedBySpace = followedBySpace;
        this.precededBySpace = precededBySpace;
        this.active = active;
    }

    /**
     * A character from any of the three sets ends a word, so '(' and '.' count as separators, not
     * only whitespace.
     */
    public boolean isSeparator(int code) {
        return contains(separators, code) || contains(followedBySpace, code) || contains(precededBySpace, code);
    }

    /**
     * The flag is only reported; the set queries answer the same whether it is true or false.
     */
    public boolean isActive() {
        return active;
    }

    public boolean isUsuallyFollowedBySpace(int code) {
        return contains(followedBySpace, code);
    }

    public boolean isUsuallyPrecededBySpace(int code) {
        return contains(precededBySpace, code);
    }

    /**
     * Negative codes are never members; code points above the basic plane are still found, since
     * indexOf takes an int.
     */
    private static boolean contains(String set, int code) {
        return code >= 0 && set.indexOf(code) >= 0;
    }
}
