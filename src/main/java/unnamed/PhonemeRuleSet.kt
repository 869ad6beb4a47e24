package unnamed

import java.text.Normalizer
import java.util.Locale
import java.util.regex.Pattern

/**
 * Spelling-to-sound rules of a language. [resolve] reads a text from left to right; at each
 * position every rule that matches is a candidate, the highest priority wins, then the longest
 * match, then the rule listed first. The winner adds its sounds and moves on by its offset.
 */
abstract class PhonemeRuleSet {
    /** The sounds of [nativeText]. */
    abstract fun transcribe(nativeText: String): ConversionBuilder

    /** The rules every language shares: white space is a pause. */
    open fun getRules(): List<RewriteRule> = sharedRules

    /**
     * One event per sound of the winning rules; characters no rule reads stay plain character
     * events.
     */
    fun resolve(text: CharSequence, rules: List<RewriteRule>): ConversionBuilder {
        val out = ConversionBuilder()
        var i = 0
        while (i < text.length) {
            var best: RewriteRule? = null
            var bestLength = 0
            for (rule in rules) {
                val length = rule.matchAt(text, i) ?: continue
                val current = best
                if (current == null || rule.priority > current.priority ||
                    (rule.priority == current.priority && length > bestLength)
                ) {
                    best = rule
                    bestLength = length
                }
            }
            if (best == null) {
                out.append(CharacterEvent(LazyCharSequence(text, i, 1), Phoneme.UNKNOWN))
                i++
                continue
            }
            val consumed = best.consumed(bestLength)
            val span = LazyCharSequence(text, i, consumed)
            for (sound in best.sounds) out.append(PhonemeEvent<SourceText>(span, sound))
            i += consumed
        }
        return out
    }

    private companion object {
        val sharedRules: List<RewriteRule> = listOf(RewriteRule.Entry(PhonemePattern("\\s+"), arrayOf(Phoneme.Pause), 0, 0, ' '))
    }
}

/** A regular expression over spelling. */
class PhonemePattern(regex: String) {
    val pattern: Pattern = Pattern.compile(regex)

    override fun toString(): String = pattern.pattern()
}

/**
 * A rule: where [pattern] matches, the text stands for [sounds]. [offset] is how many matched
 * characters the rule reads (0: all of them; below 0: all but that many); the rest of the match
 * is only context.
 */
sealed class RewriteRule(val pattern: PhonemePattern, val sounds: Array<Feature>, val offset: Int, val priority: Byte) {
    /** The length of the match at [index], or null. */
    open fun matchAt(text: CharSequence, index: Int): Int? {
        val matcher = pattern.pattern.matcher(text).region(index, text.length).useTransparentBounds(true)
        return if (matcher.lookingAt() && matcher.end() > index) matcher.end() - index else null
    }

    /** How many characters a match of [length] reads. */
    fun consumed(length: Int): Int = when {
        offset > 0 -> minOf(offset, length)
        offset < 0 -> maxOf(1, length + offset)
        else -> length
    }

    /** A rule listed for one letter ([phonemeCode]), or '\u0000' for none. */
    class Entry(pattern: PhonemePattern, sounds: Array<Feature>, offset: Int, priority: Byte, val phonemeCode: Char) :
        RewriteRule(pattern, sounds, offset, priority)

    /** A rule that applies only where [lookbehind] matches the text just before. */
    class Conditional(val lookbehind: PhonemePattern, pattern: PhonemePattern, sounds: Array<Feature>, offset: Int, priority: Byte) :
        RewriteRule(pattern, sounds, offset, priority) {
        constructor(lookbehind: String, pattern: String, sounds: Array<Feature>, offset: Int) :
            this(PhonemePattern(lookbehind), PhonemePattern(pattern), sounds, offset, 0)

        /** The Kotlin default-argument form: mask bit 8 gives offset 0. */
        constructor(lookbehind: String, pattern: String, sounds: Array<Feature>, offset: Int, mask: Int, marker: Any?) :
            this(lookbehind, pattern, sounds, if ((mask and 8) != 0) 0 else offset)

        /** The Kotlin default-argument form: mask bit 8 gives offset 0, bit 16 priority 0. */
        constructor(
            lookbehind: PhonemePattern,
            pattern: PhonemePattern,
            sounds: Array<Feature>,
            offset: Int,
            priority: Byte,
            mask: Int,
            marker: Any?
        ) : this(lookbehind, pattern, sounds, if ((mask and 8) != 0) 0 else offset, if ((mask and 16) != 0) 0 else priority)

        private val endingHere: Pattern = Pattern.compile("(?:" + lookbehind.pattern.pattern() + ")$")

        override fun matchAt(text: CharSequence, index: Int): Int? {
            val found = endingHere.matcher(text).region(0, index).useTransparentBounds(true).find()
            return if (found) super.matchAt(text, index) else null
        }
    }
}

/** Makes rules and the sounds they stand for. */
object RuleFactory {
    private fun sounds(vararg features: Feature): Array<Feature> = arrayOf(*features)

    /** A rule from a regular expression. Mask bits 4, 8 and 16 give offset 0, priority 0 and no letter. */
    @JvmStatic
    fun plainRule(pattern: String, sounds: Array<Feature>, offset: Int, priority: Byte, code: Char, mask: Int, marker: Any?): RewriteRule =
        RewriteRule.Entry(
            PhonemePattern(pattern), sounds,
            if ((mask and 4) != 0) 0 else offset,
            if ((mask and 8) != 0) 0 else priority,
            if ((mask and 16) != 0) '\u0000' else code
        )

    /** Mask bit 8 gives priority 0. */
    @JvmStatic
    fun regexRule(pattern: PhonemePattern, sounds: Array<Feature>, offset: Int, priority: Byte, mask: Int, marker: Any?): RewriteRule =
        conditionalRule(pattern, sounds, offset, if ((mask and 8) != 0) 0 else priority)

    @JvmStatic
    fun conditionalRule(pattern: PhonemePattern, sounds: Array<Feature>, offset: Int, priority: Byte): RewriteRule =
        RewriteRule.Entry(pattern, sounds, offset, priority, '\u0000')

    /** A rule whose sounds are written as IPA. Mask bits as for [plainRule]. */
    @JvmStatic
    fun replacementRule(pattern: String, ipa: String, offset: Int, priority: Byte, code: Char, mask: Int, marker: Any?): RewriteRule =
        plainRule(pattern, IpaSymbols.read(ipa), offset, priority, code, mask, marker)

    @JvmStatic fun silent(): Array<Feature> = sounds()
    @JvmStatic fun soundA(): Array<Feature> = sounds(Phoneme.a_Open_front_unrounded_vowel)
    @JvmStatic fun soundS(): Array<Feature> = sounds(Phoneme.s_Voiceless_alveolar_fricative)
    @JvmStatic fun soundK(): Array<Feature> = sounds(Phoneme.k_Voiceless_velar_stop)
    @JvmStatic fun soundSh(): Array<Feature> = sounds(Phoneme.sh_Voiceless_palato_alveolar_sibilant)
    @JvmStatic fun soundZh(): Array<Feature> = sounds(PhoneSymbols.getVoicedPostalveolarFricative())
    @JvmStatic fun soundGn(): Array<Feature> = sounds(PhoneSymbols.getPalatalNasal())
    @JvmStatic fun soundGnVariant(): Array<Feature> = sounds(Phoneme.n_Alveolar_nasal, Phoneme.j_Palatal_approximant)
    @JvmStatic fun soundZ(): Array<Feature> = sounds(Phoneme.z_Voiced_alveolar_sibilant)
    @JvmStatic fun soundTi(): Array<Feature> = sounds(Phoneme.s_Voiceless_alveolar_fricative, Phoneme.i_Close_front_unrounded_vowel)
    @JvmStatic fun soundNasalAn(): Array<Feature> = sounds(PhoneSymbols.getNasalOpenFrontVowel())
    @JvmStatic fun soundNasalIen(): Array<Feature> = sounds(Phoneme.j_Palatal_approximant, PhoneSymbols.getNasalCloseMidFrontVowel())
    @JvmStatic fun soundNasalUn(): Array<Feature> = sounds(PhoneSymbols.getNasalCloseMidFrontVowel())
    @JvmStatic fun soundOi(): Array<Feature> = sounds(Phoneme.w_voicedLabioVelarApproximant, Phoneme.a_Open_front_unrounded_vowel)
    @JvmStatic fun soundOin(): Array<Feature> = sounds(Phoneme.w_voicedLabioVelarApproximant, PhoneSymbols.getNasalCloseMidFrontVowel())
    @JvmStatic fun soundR(): Array<Feature> = sounds(PhoneSymbols.getVoicedUvularFricative())
    @JvmStatic fun soundEu(): Array<Feature> = sounds(PhoneSymbols.getCloseMidFrontRoundedVowel())
    @JvmStatic fun soundEuse(): Array<Feature> = sounds(PhoneSymbols.getCloseMidFrontRoundedVowel(), Phoneme.z_Voiced_alveolar_sibilant)
    @JvmStatic fun soundIll(): Array<Feature> = sounds(Phoneme.j_Palatal_approximant)
    @JvmStatic fun soundEAcute(): Array<Feature> = sounds(Phoneme.e_Close_mid_front_unrounded_vowel)
    @JvmStatic fun soundEGrave(): Array<Feature> = sounds(Phoneme.epsilon_Open_mid_front_unrounded_vowel)
    @JvmStatic fun soundSchwa(): Array<Feature> = sounds(Phoneme.AX_Mid_central_vowel)
    @JvmStatic fun soundO(): Array<Feature> = sounds(Phoneme.o_Close_mid_back_rounded_vowel)
    @JvmStatic fun soundAur(): Array<Feature> = sounds(Phoneme.oh_Open_mid_back_rounded_vowel, PhoneSymbols.getVoicedUvularFricative())
    @JvmStatic fun soundOu(): Array<Feature> = sounds(Phoneme.u_Close_back_rounded_vowel)
    @JvmStatic fun soundNg(): Array<Feature> = sounds(Phoneme.ng_Velar_nasal)
    @JvmStatic fun soundB(): Array<Feature> = sounds(PhoneSymbols.getVoicedBilabialStop())
    @JvmStatic fun soundBDevoiced(): Array<Feature> = sounds(Phoneme.p_Voiceless_bilabial_stop)

    @JvmStatic
    fun liaisonLes(): Array<Feature> =
        sounds(Phoneme.l_Alveolar_lateral_approximant, Phoneme.e_Close_mid_front_unrounded_vowel, Phoneme.z_Voiced_alveolar_sibilant)

    @JvmStatic
    fun liaisonDeux(): Array<Feature> =
        sounds(PhoneSymbols.getVoicedAlveolarStop(), PhoneSymbols.getCloseMidFrontRoundedVowel(), Phoneme.z_Voiced_alveolar_sibilant)

    @JvmStatic
    fun liaisonTon(): Array<Feature> =
        sounds(Phoneme.t_Voiceless_alveolar_stop, PhoneSymbols.getNasalOpenMidBackVowel(), Phoneme.n_Alveolar_nasal)

    @JvmStatic
    fun liaisonTout(): Array<Feature> =
        sounds(Phoneme.t_Voiceless_alveolar_stop, Phoneme.u_Close_back_rounded_vowel, Phoneme.t_Voiceless_alveolar_stop)
}

/** The sound of each Latin letter on its own, by letter. */
object RuleRegistry {
    private fun letter(code: Char, vararg sounds: Feature) =
        RewriteRule.Entry(PhonemePattern(Pattern.quote(code.toString())), arrayOf(*sounds), 0, 0, code)

    val entries: List<RewriteRule.Entry> = listOf(
        letter('a', Phoneme.a_Open_front_unrounded_vowel),
        letter('\u00e2', Phoneme.ah_Open_back_unrounded_vowel),
        letter('b', PhoneSymbols.getVoicedBilabialStop()),
        letter('c', Phoneme.k_Voiceless_velar_stop),
        letter('d', PhoneSymbols.getVoicedAlveolarStop()),
        letter('e', Phoneme.e_Close_mid_front_unrounded_vowel),
        letter('\u00eb', Phoneme.epsilon_Open_mid_front_unrounded_vowel),
        letter('f', Phoneme.f_Voiceless_labiodental_fricative),
        letter('g', PhoneSymbols.getVoicedVelarStop()),
        letter('h', Phoneme.h_Voiceless_glottal_fricative),
        letter('i', Phoneme.i_Close_front_unrounded_vowel),
        letter('\u00ee', Phoneme.i_Close_front_unrounded_vowel),
        letter('\u00ef', Phoneme.i_Close_front_unrounded_vowel),
        letter('j', PhoneSymbols.getVoicedPostalveolarFricative()),
        letter('k', Phoneme.k_Voiceless_velar_stop),
        letter('l', Phoneme.l_Alveolar_lateral_approximant),
        letter('m', Phoneme.m_Bilabial_nasal),
        letter('n', Phoneme.n_Alveolar_nasal),
        letter('o', Phoneme.o_Close_mid_back_rounded_vowel),
        letter('p', Phoneme.p_Voiceless_bilabial_stop),
        letter('q', Phoneme.k_Voiceless_velar_stop),
        letter('r', PhoneSymbols.getVoicedUvularFricative()),
        letter('s', Phoneme.s_Voiceless_alveolar_fricative),
        letter('t', Phoneme.t_Voiceless_alveolar_stop),
        letter('u', Phoneme.y_Close_front_rounded_vowel),
        letter('\u00fb', Phoneme.y_Close_front_rounded_vowel),
        letter('\u00f9', Phoneme.y_Close_front_rounded_vowel),
        letter('v', PhoneSymbols.getVoicedLabiodentalFricative()),
        letter('w', Phoneme.w_voicedLabioVelarApproximant),
        letter('x', Phoneme.k_Voiceless_velar_stop, Phoneme.s_Voiceless_alveolar_fricative),
        letter('y', Phoneme.j_Palatal_approximant),
        letter('z', Phoneme.z_Voiced_alveolar_sibilant)
    )
}

object TextFormatter {
    /** Lower case and composed accents, as the spelling rules expect. */
    @JvmStatic
    fun normalize(text: String): String = Normalizer.normalize(text, Normalizer.Form.NFC).lowercase(Locale.ROOT)

    /** The text without the white space around it. */
    @JvmStatic
    fun format(text: CharSequence): CharSequence = text.trim()
}
