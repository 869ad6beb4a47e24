/*
 * Creates a replacer that, for each matched string, appends one IPA match to the builder for each
 * feature in the captured array.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class IpaReplacerFactory {

    public static final MatchReplacer createReplacer(final Feature[] ipas) {
        Intrinsics.checkNotNullParameter(ipas, "ipas");
        return new MatchReplacer() {
            @Override
            public final void replace(String matchedString, ConversionBuilder soFar) {
                Intrinsics.checkNotNullParameter(matchedString, "matchedString");
                Intrinsics.checkNotNullParameter(soFar, "soFar");
                // Entries are appended in array order, and an empty array appends nothing. The
                // array is captured by reference, so changes to it affect later replacements.
                for (Feature ipa : ipas) {
                    soFar.append(IpaMatches.create(matchedString, ipa));
                }
            }
        };
    }
}
