package unnamed;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stores the values as given. The source, target and voice codes are not range-checked, and the
 * set is kept by reference, not copied.
 */
public class TransliterationOptions implements TransliterationOptionsSource {
    public final short sourceCode;
    public final short targetCode;
    public final PunctuationMode usePunctuation;
    public final short voiceCode;
    public final boolean flagE;
    public final boolean flagF;
    public final boolean flagI;
    public final boolean flagJ;
    public final Set<String> spaceCharacters;
    public final TransliterationFlags options;
    public final String dialect;
    public final String transliterationScheme;

    /**
     * The parameter order differs from the field order: voiceCode is the third argument and the
     * scheme comes before the dialect, so callers passing arguments by position must follow this
     * list.
     */
    public TransliterationOptions(
            short sourceCode,
            short targetCode,
            short voiceCode,
            PunctuationMode usePunctuation,
            boolean flagE,
            boolean flagF,
            String transliterationScheme,
            String dialect,
            boolean flagI,
            boolean flagJ,
            Set<String> spaceCharacters,
            TransliterationFlags options) {
        // The punctuation mode, scheme, dialect and space set must not be null, or Kotlin's null
        // check stops construction; only options may be null.
        Intrinsics.checkNotNull(usePunctuation, "usePunctuation");
        Intrinsics.checkNotNull(transliterationScheme, "transliterationScheme");
        Intrinsics.checkNotNull(dialect, "dialect");
        Intrinsics.checkNotNull(spaceCharacters, "spaceCharacter");
        this.sourceCode = sourceCode;
        this.targetCode = targetCode;
        this.voiceCode = voiceCode;
        this.usePunctuation = usePunctuation;
        this.flagE = flagE;
        this.flagF = flagF;
        this.transliterationScheme = transliterationScheme;
        this.dialect = dialect;
        this.flagI = flagI;
        this.flagJ = flagJ;
        this.spaceCharacters = spaceCharacters;
        this.options = options;
    }

    @Override
    public short getSourceCode() {
        return sourceCode;
    }

    @Override
    public short getTargetCode() {
        return targetCode;
    }

    @Override
    public short getVoiceCode() {
        return voiceCode;
    }

    @Override
    public PunctuationMode getUsePunctuation() {
        return usePunctuation;
    }

    @Override
    public boolean isFlagE() {
        return flagE;
    }

    @Override
    public boolean isFlagF() {
        return flagF;
    }

    @Override
    public String getTransliterationScheme() {
        return transliterationScheme;
    }

    @Override
    public String getDialect() {
        return dialect;
    }

    @Override
    public boolean isFlagI() {
        return flagI;
    }

    @Override
    public boolean isFlagJ() {
        return flagJ;
    }

    @Override
    public Set<String> getSpaceCharacters() {
        return spaceCharacters;
    }

    @Override
    public TransliterationFlags getOptions() {
        return options;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // An object of another class implementing TransliterationOptionsSource is equal to
            // this one when its getters return matching values.
            if (!(other instanceof TransliterationOptionsSource)) {
                return false;
            } else {
                // Comparisons go through the getters rather than the fields, so a subclass that
                // overrides a getter changes what equals and hashCode compare.
                if (getSourceCode() != ((TransliterationOptionsSource)other).getSourceCode()) {
                    return false;
                } else if (getTargetCode() != ((TransliterationOptionsSource)other).getTargetCode()) {
                    return false;
                } else if (getVoiceCode() != ((TransliterationOptionsSource)other).getVoiceCode()) {
                    return false;
                } else if (!Intrinsics.areEqual(getUsePunctuation(), ((TransliterationOptionsSource)other).getUsePunctuation())) {
                    return false;
                } else if (isFlagE() != ((TransliterationOptionsSource)other).isFlagE()) {
                    return false;
                } else if (isFlagF() != ((TransliterationOptionsSource)other).isFlagF()) {
                    return false;
                } else if (!Intrinsics.areEqual(getDialect(), ((TransliterationOptionsSource)other).getDialect())) {
                    return false;
                } else {
                    return Intrinsics.areEqual(getTransliterationScheme(), ((TransliterationOptionsSource)other).getTransliterationScheme()) != false;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same eight values that equals compares, combined with the usual multiplier of
        // 31. For example, codes 1, 2 and 3 alone give (1*31+2)*31+3 = 1026 before the remaining
        // terms are added.
        return ((((((Short.valueOf(this.getSourceCode()).hashCode() * 31 +
                        Short.valueOf(this.getTargetCode()).hashCode()) * 31 +
                        Short.valueOf(this.getVoiceCode()).hashCode()) * 31 +
                        this.getUsePunctuation().hashCode()) * 31 +
                        Boolean.valueOf(this.isFlagE()).hashCode()) * 31 +
                        Boolean.valueOf(this.isFlagF()).hashCode()) * 31 +
                        this.getTransliterationScheme().hashCode()) * 31 +
                        this.getDialect().hashCode();
    }
}
