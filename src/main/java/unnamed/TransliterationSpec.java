/*
 * Describes one transliteration by its unicode string, a source object and a short code, and
 * derives the rest when it is built. The display name and the name are both the unicode string
 * itself. The rule set comes from RuleSetFactory applied to that string, and the result comes from
 * TransliterationResults applied to the source. All of these are computed once, so the getters
 * return fixed values.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TransliterationSpec implements TransliterationSource<TransliterationSource<?,?>, TransliterationResult> {
    public final String displayName;
    public final AlternateSpelling ruleSet;
    public final TransliterationSource<?,?> source;
    public final TransliterationResult result;
    public final String name;
    public final short code;
    public final String unicode;

    public TransliterationSpec(String unicode, TransliterationSource<?,?> sourceForTransliteration, short code) {
        // Both references must be non-null, or the Kotlin null check fails before any field is
        // set.
        Intrinsics.checkNotNull(unicode, "unicode");
        Intrinsics.checkNotNull(sourceForTransliteration, "sourceForTransliteration");
        this.unicode = unicode;
        this.source = sourceForTransliteration;
        this.code = code;
        // The derived values are read through the getters, so unicode and source must be assigned
        // before them.
        this.displayName = this.getUnicode();
        this.ruleSet = RuleSetFactory.create(this.getUnicode());
        this.result = TransliterationResults.from(this.getSource());
        this.name = this.getUnicode();
    }

    @Override
    public TransliterationResult getResult() {
        return this.result;
    }

    @Override
    public String getDisplayName() {
        return this.displayName;
    }

    @Override
    public AlternateSpelling getRuleSet() {
        return this.ruleSet;
    }

    @Override
    public TransliterationSource<?,?> getSource() {
        return this.source;
    }

    @Override
    public short getCode() {
        return this.code;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getUnicode() {
        return this.unicode;
    }
}
