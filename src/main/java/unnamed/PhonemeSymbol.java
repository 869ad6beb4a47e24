/*
 * Phoneme symbol made of a Unicode string plus a prefix and a suffix. The constructor parses each
 * part once into an NfaTransition, exposed through the ComposedSound getters. Both parsers accept
 * a fixed set of strings, such as "k", "sh" or "v, f" for the prefix and "a" or "ê" for the
 * suffix. An empty string gives a null transition and any other string throws
 * IllegalStateException, so a symbol cannot be built from unknown parts. Title and label are both
 * the plain concatenation of prefix and suffix, and toString reports that text after the symbol.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PhonemeSymbol extends UnicodePhoneme implements ComposedSound {

    public final String prefix;

    public final String suffix;

    public final String title;

    public final String label;

    /**
     * Transition for the prefix part; null when the prefix is empty, and, like every field here,
     * fixed at construction.
     */
    public final NfaTransition prefixTransition;

    public final NfaTransition suffixTransition;

    /**
     * Delegates with no label; the four-argument constructor does all the parsing.
     */
    public PhonemeSymbol(String unicode, String prefix, String suffix) {
        this(unicode, prefix, suffix, null);
    }

    /**
     * Kotlin default-argument bridge: bit 8 of mask marks the label as omitted, so mask 8 passes
     * null and mask 0 passes the given label; marker only selects this signature.
     */
    public PhonemeSymbol(String unicode, String prefix, String suffix, String label, int mask, DefaultConstructorMarker marker) {
        this(unicode, prefix, suffix, (mask & 8) != 0 ? null : label);
    }

    @Override
    public String getLabel() {
        return this.label;
    }

    @Override
    public NfaTransition getPrefixTransition() {
        return this.prefixTransition;
    }

    @Override
    public NfaTransition getSuffixTransition() {
        return this.suffixTransition;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public String toString() {
        // For prefix "k" and suffix "a", this gives the symbol followed by " (ka)".
        return getSymbol() + " (" + this.prefix + this.suffix + ")";
    }

    public PhonemeSymbol(String unicode, String prefix, String suffix, String label) {
        super(unicode);
        this.prefix = prefix;
        this.suffix = suffix;
        // For prefix "sh" and suffix "ô", the title is "shô".
        this.title = prefix + suffix;
        // The label argument is not used; the label is always prefix + suffix.
        this.label = prefix + suffix;
        NfaTransition transition = null;
        // String switch in hash-then-equals form. Each case confirms with equals because different
        // strings can share a hash code, and any unlisted prefix throws IllegalStateException with
        // the prefix as its message. A one-character string hashes to its char code, so "k" lands
        // on 107, while "sh" hashes to 115 * 31 + 104 = 3669.
        switch (prefix.hashCode()) {
            case 0:
                // The empty string hashes to 0; no prefix means no prefix transition.
                if (prefix.equals("")) {
                    transition = null;
                    break;
                } else {
                    throw new IllegalStateException(prefix);
                }
            case 99:
                if (prefix.equals("c")) {
                    // Every prefix case except "v, f" passes the same value as both leading
                    // arguments and lists it first in the feature array. The trailing null, 8,
                    // null leaves the fourth argument to its default, as mask 8 does for label in
                    // this class.
                    transition = new NfaTransition(ExtraConsonants.forC(), ExtraConsonants.forC(), new Feature[]{ExtraConsonants.forC()}, null, 8, null);
                    break;
                } else {
                    throw new IllegalStateException(prefix);
                }
            case 104:
                if (prefix.equals("h")) {
                    Phoneme hPhone = Phoneme.h_Voiceless_glottal_fricative;
                    // Here the feature array has two entries, adding the x phoneme next to h; "n",
                    // "r" and "sh" likewise add a second one.
                    transition = new NfaTransition(hPhone, hPhone, new Feature[]{hPhone, Phoneme.x_voicelessVelarFricative}, null, 8, null);
                    break;
                } else {
                    throw new IllegalStateException(prefix);
                }
            case 107:
                if (prefix.equals("k")) {
                    Phoneme kPhone = Phoneme.k_Voiceless_velar_stop;
                    transition = new NfaTransition(kPhone, kPhone, new Feature[]{kPhone}, null, 8, null);
                    break;
                } else {
                    throw new IllegalStateException(prefix);
                }
            case 108:
                if (prefix.equals("l")) {
                    Phoneme lPhone = Phoneme.l_Alveolar_lateral_approximant;
                    transition = new NfaTransition(lPhone, lPhone, new Feature[]{lPhone}, null, 8, null);
                    break;
                } else {
                    throw new IllegalStateException(prefix);
                }
            case 109:
                if (prefix.equals("m")) {
                    Phoneme mPhone = Phoneme.m_Bilabial_nasal;
                    transition = new NfaTransition(mPhone, mPhone, new Feature[]{mPhone}, null, 8, null);
                    break;
                } else {
                    throw new IllegalStateException(prefix);
                }
            case 110:
                if (prefix.equals("n")) {
                    Phoneme nPhone = Phoneme.n_Alveolar_nasal;
                    transition = new NfaTransition(nPhone, nPhone, new Feature[]{nPhone, Phoneme.ng_Velar_nasal}, null, 8, null);
                    break;
                } else {
                    throw new IllegalStateException(prefix);
                }
            case 112:
                if (prefix.equals("p")) {
                    Phoneme pPhone = Phoneme.p_Voiceless_bilabial_stop;
                    transition = new NfaTransition(pPhone, pPhone, new Feature[]{pPhone}, null, 8, null);
                    break;
                } else {
                    throw new IllegalStateException(prefix);
                }
            case 114:
                if (prefix.equals("r")) {
                    Phoneme rPhone = Phoneme.r_Alveolar_trill;
                    transition = new NfaTransition(rPhone, rPhone, new Feature[]{rPhone, Phoneme.urr_Alveolar_approximant}, null, 8, null);
                    break;
                } else {
                    throw new IllegalStateException(prefix);
                }
            case 115:
                if (prefix.equals("s")) {
                    Phoneme sPhone = Phoneme.s_Voiceless_alveolar_fricative;
                    transition = new NfaTransition(sPhone, sPhone, new Feature[]{sPhone}, null, 8, null);
                    break;
                } else {
                    throw new IllegalStateException(prefix);
                }
            case 116:
                if (prefix.equals("t")) {
                    Phoneme tPhone = Phoneme.t_Voiceless_alveolar_stop;
                    transition = new NfaTransition(tPhone, tPhone, new Feature[]{tPhone}, null, 8, null);
                    break;
                } else {
                    throw new IllegalStateException(prefix);
                }
            case 119:
                if (prefix.equals("w")) {
                    Phoneme wPhone = Phoneme.w_voicedLabioVelarApproximant;
                    transition = new NfaTransition(wPhone, wPhone, new Feature[]{wPhone}, null, 8, null);
                    break;
                } else {
                    throw new IllegalStateException(prefix);
                }
            case 121:
                if (prefix.equals("y")) {
                    Phoneme yPhone = Phoneme.j_Palatal_approximant;
                    transition = new NfaTransition(yPhone, yPhone, new Feature[]{yPhone}, null, 8, null);
                    break;
                } else {
                    throw new IllegalStateException(prefix);
                }
            case 3669:
                if (prefix.equals("sh")) {
                    Phoneme shPhone = Phoneme.sh_Voiceless_palato_alveolar_sibilant;
                    transition = new NfaTransition(shPhone, shPhone, new Feature[]{shPhone, Phoneme.z_Voiced_alveolar_sibilant}, null, 8, null);
                    break;
                } else {
                    throw new IllegalStateException(prefix);
                }
            case 3700:
                if (prefix.equals("th")) {
                    Phoneme thPhone = Phoneme.th_Voiceless_dental_fricative;
                    transition = new NfaTransition(thPhone, thPhone, new Feature[]{thPhone}, null, 8, null);
                    break;
                } else {
                    throw new IllegalStateException(prefix);
                }
            case 3558716:
                // "v, f" hashes to ((118 * 31 + 44) * 31 + 32) * 31 + 102 = 3558716. It is the
                // only prefix whose two leading arguments differ: forV() first, then the f
                // phoneme.
                if (prefix.equals("v, f")) {
                    Phoneme fPhone = Phoneme.f_Voiceless_labiodental_fricative;
                    transition = new NfaTransition(ExtraConsonants.forV(), fPhone, new Feature[]{fPhone}, null, 8, null);
                    break;
                } else {
                    throw new IllegalStateException(prefix);
                }
            default:
                throw new IllegalStateException(prefix);
        }
        // Saved before the local variable is reused for the suffix.
        this.prefixTransition = transition;
        // Same hash-then-equals scheme for the suffix; an empty suffix gives a null transition and
        // an unlisted one throws IllegalStateException.
        switch (suffix.hashCode()) {
            case 0:
                if (suffix.equals("")) {
                    transition = null;
                    break;
                } else {
                    throw new IllegalStateException(prefix);
                }
            case 97:
                if (suffix.equals("a")) {
                    Phoneme aPhone = Phoneme.ah_Open_back_unrounded_vowel;
                    // Unlike the prefix cases, the feature array for "a" omits the leading phoneme
                    // and lists the open front vowel and the glottal stop instead.
                    transition = new NfaTransition(aPhone, aPhone, new Feature[]{Phoneme.a_Open_front_unrounded_vowel, Phoneme.ahgh_glottal_stop}, null, 8, null);
                    break;
                } else {
                    throw new IllegalStateException(prefix);
                }
            case 105:
                if (suffix.equals("i")) {
                    Phoneme iPhone = Phoneme.i_Close_front_unrounded_vowel;
                    transition = new NfaTransition(iPhone, iPhone, new Feature[]{iPhone}, null, 8, null);
                    break;
                } else {
                    throw new IllegalStateException(prefix);
                }
            case 111:
                if (suffix.equals("o")) {
                    Phoneme oPhone = Phoneme.uh_Near_close_near_back_rounded_vowel;
                    transition = new NfaTransition(oPhone, oPhone, new Feature[]{oPhone, Phoneme.AX_Mid_central_vowel}, null, 8, null);
                    break;
                } else {
                    throw new IllegalStateException(prefix);
                }
            case 226:
                // Accented suffixes are single characters too, so "â" hashes to its code point,
                // 226.
                if (suffix.equals("â")) {
                    transition = new NfaTransition(CircumflexVowels.circumflexA(), CircumflexVowels.circumflexA(), new Feature[]{Phoneme.ah_Open_back_unrounded_vowel}, null, 8, null);
                    break;
                } else {
                    throw new IllegalStateException(prefix);
                }
            case 234:
                if (suffix.equals("ê")) {
                    // "ê" is the only case that passes a real fourth argument, a feature array
                    // from CircumflexDiphthongs, through the four-argument NfaTransition
                    // constructor.
                    transition = new NfaTransition(CircumflexVowels.circumflexE(), CircumflexVowels.circumflexE(), new Feature[]{Phoneme.e_Close_mid_front_unrounded_vowel, Phoneme.epsilon_Open_mid_front_unrounded_vowel}, new Feature[]{CircumflexDiphthongs.forCircumflexE()});
                    break;
                } else {
                    throw new IllegalStateException(prefix);
                }
            case 238:
                if (suffix.equals("î")) {
                    transition = new NfaTransition(CircumflexVowels.circumflexI(), CircumflexVowels.circumflexI(), new Feature[]{CircumflexVowels.circumflexI(), Phoneme.y_Close_front_rounded_vowel}, null, 8, null);
                    break;
                } else {
                    throw new IllegalStateException(prefix);
                }
            case 244:
                if (suffix.equals("ô")) {
                    // Three alternatives in the feature array, the most of any case.
                    transition = new NfaTransition(CircumflexVowels.circumflexO(), CircumflexVowels.circumflexO(), new Feature[]{Phoneme.o_Close_mid_back_rounded_vowel, Phoneme.oh_Open_mid_back_rounded_vowel, Phoneme.u_Close_back_rounded_vowel}, null, 8, null);
                    break;
                } else {
                    throw new IllegalStateException(prefix);
                }
            default:
                throw new IllegalStateException(prefix);
        }
        // Both transitions are final once the constructor returns.
        this.suffixTransition = transition;
    }
}
