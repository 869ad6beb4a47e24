/*
 * Indexes three groups of composed sounds by the feature keys of their prefix or suffix
 * transitions, then picks one sound for a feature taken from a list. The constructor builds eight
 * lookup maps. Primary maps are keyed by every key of a transition, and extended maps only by its
 * degrade-to features. getMatches first tries the primary map with the feature's own key, then the
 * extended map along the feature's CompositeFeature parent chain. matchJamos reads the feature at
 * an index and tries mid consonants, using the next item as context; otherwise it falls back to
 * vowels and then finals.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PhonemeMatcher<T extends ComposedSound> {

    @NotNull
    public final T[] midConsonants;

    @NotNull
    public final T[] singularVowels;

    @NotNull
    public final T[] finalConsonants;

    /**
     * Mid consonants keyed by every key of their prefix transition; one key can map to several
     * sounds.
     */
    @NotNull
    public final Map<String, Set<T>> midPrimaryKeys;

    /**
     * Mid consonants keyed by every key of their suffix transition, used to find context matches
     * for a neighbouring feature.
     */
    @NotNull
    public final Map<String, Set<T>> midSecondaryKeys;

    /**
     * Singular vowels keyed by their suffix transition; this is the only index for vowels.
     */
    @NotNull
    public final Map<String, Set<T>> vowelSecondaryKeys;

    /**
     * Final consonants keyed by their prefix transition.
     */
    @NotNull
    public final Map<String, Set<T>> finalPrimaryKeys;

    /**
     * This and the three fields below mirror the primary maps but are keyed only by degrade-to
     * features, and getMatches consults them only after a primary miss.
     */
    public final Map<String, Set<T>> midPrimaryExtendedKeys;

    public final Map<String, Set<T>> midSecondaryExtendedKeys;

    public final Map<String, Set<T>> vowelExtendedKeys;

    public final Map<String, Set<T>> finalExtendedKeys;

    public PhonemeMatcher(
            @NotNull T[] midConsonants,
            @NotNull T[] singularVowels,
            @NotNull T[] finalConsonants) {

        Intrinsics.checkNotNullParameter(midConsonants, "midConsonants");
        this.midConsonants = midConsonants;
        Intrinsics.checkNotNullParameter(singularVowels, "singularVowels");
        this.singularVowels = singularVowels;
        Intrinsics.checkNotNullParameter(finalConsonants, "finalConsonants");
        this.finalConsonants = finalConsonants;

        // A sound whose transition is null is left out of both the primary and the extended map
        // for that side.
        HashMap<String, Set<T>> midPrimaries = new HashMap<>(150);
        for (T kc : midConsonants) {
            NfaTransition primaryFeature = kc.getPrefixTransition();
            if (primaryFeature != null) {
                for (String key : all(primaryFeature)) {
                    // addToMap gathers sounds into a set per key, so sounds sharing a key all stay
                    // and a repeated sound is stored once.
                    addToMap(midPrimaries, key, kc);
                }
            }
        }
        this.midPrimaryKeys = midPrimaries;

        HashMap<String, Set<T>> midSecondaries = new HashMap<>(150);
        for (T kc : this.midConsonants) {
            NfaTransition secondaryFeature = kc.getSuffixTransition();
            if (secondaryFeature != null) {
                for (String key : all(secondaryFeature)) {
                    addToMap(midSecondaries, key, kc);
                }
            }
        }
        this.midSecondaryKeys = midSecondaries;

        HashMap<String, Set<T>> vowelSecondaries = new HashMap<>(150);
        for (T v : singularVowels) {
            NfaTransition secondaryFeature = v.getSuffixTransition();
            if (secondaryFeature != null) {
                for (String key : all(secondaryFeature)) {
                    addToMap(vowelSecondaries, key, v);
                }
            }
        }
        this.vowelSecondaryKeys = vowelSecondaries;

        HashMap<String, Set<T>> finalPrimaries = new HashMap<>(150);
        for (T fc : finalConsonants) {
            NfaTransition primaryFeature = fc.getPrefixTransition();
            if (primaryFeature != null) {
                for (String key : all(primaryFeature)) {
                    addToMap(finalPrimaries, key, fc);
                }
            }
        }
        this.finalPrimaryKeys = finalPrimaries;

        // the extended maps are keyed by the wildcard targets only
        HashMap<String, Set<T>> midPrimariesExtended = new HashMap<>(150);
        for (T kc : this.midConsonants) {
            NfaTransition primaryFeature = kc.getPrefixTransition();
            if (primaryFeature != null) {
                for (String key : structure(primaryFeature)) {
                    addToMap(midPrimariesExtended, key, kc);
                }
            }
        }
        this.midPrimaryExtendedKeys = midPrimariesExtended;

        HashMap<String, Set<T>> midSecondariesExtended = new HashMap<>(150);
        for (T kc : this.midConsonants) {
            NfaTransition secondaryFeature = kc.getSuffixTransition();
            if (secondaryFeature != null) {
                for (String key : structure(secondaryFeature)) {
                    addToMap(midSecondariesExtended, key, kc);
                }
            }
        }
        this.midSecondaryExtendedKeys = midSecondariesExtended;

        HashMap<String, Set<T>> vowelSecondariesExtended = new HashMap<>(150);
        for (T v : singularVowels) {
            NfaTransition secondaryFeature = v.getSuffixTransition();
            if (secondaryFeature != null) {
                for (String key : structure(secondaryFeature)) {
                    addToMap(vowelSecondariesExtended, key, v);
                }
            }
        }
        this.vowelExtendedKeys = vowelSecondariesExtended;

        HashMap<String, Set<T>> finalPrimariesExtended = new HashMap<>(150);
        for (T fc : this.finalConsonants) {
            NfaTransition primaryFeature = fc.getPrefixTransition();
            if (primaryFeature != null) {
                for (String key : structure(primaryFeature)) {
                    addToMap(finalPrimariesExtended, key, fc);
                }
            }
        }
        this.finalExtendedKeys = finalPrimariesExtended;
    }

    /**
     * The set for a key is created on its first use. The method's own type parameter T hides the
     * class's, so any value type works.
     */
    public final <T> void addToMap(HashMap<String, Set<T>> map, String key, T value) {
        Set<T> existing = map.get(key);

        if (existing == null) {
            Set<T> set = new HashSet<>();
            set.add(value);
            map.put(key, set);
        } else {
            existing.add(value);
        }
    }

    /**
     * Collects the keys of match-any features, degrade-to features, and the start and end
     * features; duplicate keys collapse in the set.
     */
    public final HashSet<String> all(NfaTransition pho) {
        HashSet<String> map = new HashSet<>(pho.getMatchAny().length +
                pho.getAnythingThatDegradesTo().length + 2);

        for (Feature any : pho.getMatchAny()) {
            map.add(any.getKey());
        }
        for (Feature feature : pho.getAnythingThatDegradesTo()) {
            map.add(feature.getKey());
        }
        map.add(pho.getStart().getKey());
        map.add(pho.getEnd().getKey());
        return map;
    }

    /**
     * Takes only degrade-to feature keys, leaving out match-any, start and end, so the extended
     * maps hold a narrower set of keys than the primary ones.
     */
    public final HashSet<String> structure(NfaTransition pho) {
        HashSet<String> map = new HashSet<>(pho.getMatchAny().length +
                pho.getAnythingThatDegradesTo().length + 2);

        for (Feature feature : pho.getAnythingThatDegradesTo()) {
            map.add(feature.getKey());
        }
        return map;
    }

    @NotNull
    public final Set<T> getMatchingMids(@NotNull Feature p) {
        Intrinsics.checkNotNullParameter(p, "p");
        // Mid consonants are matched on their prefix side.
        return getMatches(p, this.midPrimaryKeys, this.midPrimaryExtendedKeys);
    }

    @NotNull
    public final Set<T> getMatchingFinals(@NotNull Feature fc) {
        return getMatches(fc, this.finalPrimaryKeys, this.finalExtendedKeys);
    }

    // exact key first, then the extended keys of the feature and of its composite parents
    @NotNull
    public final Set<T> getMatches(@NotNull Feature feature,
                                   @NotNull Map<String, ? extends Set<? extends T>> strongKeys,
                                   @NotNull Map<String, ? extends Set<? extends T>> weakKeys) {
        // An exact primary hit returns the stored set itself, so callers must not modify the
        // returned set or they change the index.
        Set<T> strongMatches = (Set<T>) strongKeys.get(feature.getKey());
        if (strongMatches != null) {
            return strongMatches;
        }

        Feature current = feature;
        // Walks from the feature up through its CompositeFeature parents, and the first key found
        // in the extended map wins. For example, if a composite's own key is missing but its
        // parent's key is present, the parent's set is returned. A feature that is not a composite
        // is checked once.
        do {
            if (current != null) {
                Set<T> weakMatches = (Set<T>) weakKeys.get(current.getKey());
                if (weakMatches != null) {
                    return weakMatches;
                }
            }

            CompositeFeature composite = current instanceof CompositeFeature
                    ? (CompositeFeature) current : null;
            if (composite != null) {
                current = composite.getParent();
            } else {
                current = null;
            }
        } while (current != null);

        // A miss everywhere gives an immutable empty set.
        return SetsKt.emptySet();
    }

    @NotNull
    public final Set<T> getMatchingVowels(@NotNull Feature v) {
        return getMatches(v, this.vowelSecondaryKeys, this.vowelExtendedKeys);
    }

    @NotNull
    public final Set<T> getMatchingMidSecondaries(@NotNull Feature iv) {
        return getMatches(iv, this.midSecondaryKeys, this.midSecondaryExtendedKeys);
    }

    /**
     * Rank 2 means a candidate matches both this feature and the following context feature, so it
     * covers both. Rank 1 means no context helped.
     */
    @NotNull
    public final RankedItem<T> choosePhonemeBasedOnContext(@Nullable Feature prev,
                                                           @NotNull Set<? extends T> consonantMatches,
                                                           @NotNull Feature thisPho) {
        Intrinsics.checkNotNullParameter(consonantMatches, "consonantMatches");
        Intrinsics.checkNotNullParameter(thisPho, "thisPho");

        // Without a context feature, no candidate can be confirmed, so the intersection below is
        // empty and rank 1 is used.
        Collection<T> previousHits = prev != null
                ? this.getMatchingMidSecondaries(prev)
                : SetsKt.emptySet();

        // intersection of safe bet
        Collection<T> safeBet = CollectionsKt.intersect(consonantMatches, previousHits);
        // The pick is the first common candidate in iteration order.
        if (!safeBet.isEmpty()) {
            return new RankedItem(2, CollectionsKt.first(safeBet));
        }

        // With no confirmed context, a final consonant matching this feature is preferred over the
        // first mid candidate. consonantMatches must be non-empty here, or first throws.
        Set<T> finals = this.getMatchingFinals(thisPho);
        T outItem = finals.isEmpty()
                ? CollectionsKt.first(consonantMatches)
                : CollectionsKt.first(finals);

        return new RankedItem(1, outItem);
    }

    @NotNull
    public final RankedItem<T> chooseVowelBasedOnContext(@NotNull Feature thisPho) {
        Intrinsics.checkNotNullParameter(thisPho, "thisPho");

        Set<T> vowels = this.getMatchingVowels(thisPho);
        // With no vowel match, the first matching final is used. firstOrNull lets the item be null
        // when neither vowels nor finals match.
        T vowelSet = vowels.isEmpty()
                ? CollectionsKt.firstOrNull(this.getMatchingFinals(thisPho))
                : CollectionsKt.first(vowels);

        return new RankedItem(1, vowelSet);
    }

    @NotNull
    public final RankedItem<T> matchJamos(@NotNull List<? extends TransliterationSource<?, ?>> list,
                                          int idx) {
        // The name checked and reported on null is "l", not the parameter's own name.
        Intrinsics.checkNotNullParameter(list, "l");

        Feature f1;
        // An index past the end, or an item that is not a FeatureSource, leaves f1 null.
        if (list.size() > idx) {
            TransliterationSource obj = list.get(idx);
            FeatureSource hasFeature = (obj instanceof FeatureSource) ? (FeatureSource) obj : null;
            f1 = hasFeature != null ? hasFeature.getFeature() : null;
        } else {
            f1 = null;
        }

        RankedItem result;
        if (f1 == null) {
            // With no feature, the result holds null at rank 1.
            result = new RankedItem(1, f1);
        } else {
            Set<T> midConsonantTags = this.getMatchingMids(f1);
            Feature f2 = null;
            // A feature that matches no mid consonant is treated as a vowel.
            if (midConsonantTags.isEmpty()) {
                result = this.chooseVowelBasedOnContext(f1);
            } else {
                // The item after idx supplies context and is passed as the prev argument. At the
                // end of the list, or for an item that is not a FeatureSource, f2 stays null and
                // no context is used.
                int nextIdx = idx + 1;
                if (list.size() > nextIdx) {
                    TransliterationSource obj = list.get(nextIdx);
                    FeatureSource hasFeature = (obj instanceof FeatureSource) ? (FeatureSource) obj : null;
                    if (hasFeature != null) {
                        f2 = hasFeature.getFeature();
                    }
                }

                result = this.choosePhonemeBasedOnContext(f2, midConsonantTags, f1);
            }
        }

        return result;
    }
}
