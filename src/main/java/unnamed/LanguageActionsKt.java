/*
 * Changes the language only when the chosen option differs from the view model's current one. It
 * posts the option, code and option name as a triple, then tells the host; otherwise it does
 * nothing.
 */
package unnamed;

import kotlin.Triple;

public final class LanguageActionsKt {
    public static final void attemptToSetLanguageTo(LanguageHost host, WriteViewModel vm, int code, LanguageOption languageOption) {
        if (!vm.isCurrentLanguage(languageOption)) {
            vm.postLanguageChange(new Triple<>(languageOption, code, languageOption.getName()));
            host.onLanguageSet(languageOption);
        }
    }
}
