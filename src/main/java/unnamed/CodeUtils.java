/*
 * Decides which typed code points skip the spacing rules.
 */
package unnamed;

/** Tests on typed code points. */
public final class CodeUtils {
    private CodeUtils() {
    }

    /**
     * Digits and letters of scripts other than Latin (syllabics typed from their own keys) are
     * typed as they are, outside the space rules.
     */
    public static boolean shouldCommitDirectly(SettingsValues settingsValues, int code) {
        // A digit of any script always commits directly. A letter at or below 0x24F, such as é at
        // 0xE9, never does.
        return Character.isDigit(code) || (code > 0x24F && Character.isLetter(code)
                && !settingsValues.getSpacingRules().isSeparator(code));
    }
}
