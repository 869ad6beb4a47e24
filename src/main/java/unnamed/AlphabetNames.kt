/*
 * Turns an alphabet id or a period into a string resource. nameRes reads header_main from
 * AlphabetTitles as no title of its own. Cherokee therefore gets its list title, while an alphabet
 * without one is named by the period TimePeriods gives for it, or by header_main when there is
 * none. periodRes gives related periods one shared name, such as the three younger futhark forms.
 */
package unnamed

import net.lorbetix.write.R

/** Names of alphabets and of the periods of the evolution trees. */
object AlphabetNames {
    /** The alphabet's name: the list's title, or that of the period whose script it is. */
    @JvmStatic
    fun nameRes(alphabet: Short): Int = AlphabetTitles.titleFor(alphabet).takeIf { it != R.string.header_main }
        ?: TimePeriods.forModel(alphabet)?.let { periodRes(it) } ?: R.string.header_main

    /**
     * The when has no else branch, so adding a TimePeriod value stops compilation until it is
     * given a name here.
     */
    @JvmStatic
    fun periodRes(period: TimePeriod): Int = when (period) {
        TimePeriod.HIEROGLYPHIC -> R.string.period_hieroglyphic
        TimePeriod.PHOENICIAN -> R.string.period_phoenician
        TimePeriod.ARAMAIC -> R.string.period_aramaic
        TimePeriod.GREEK, TimePeriod.GREEK_DERIVED -> R.string.period_greek
        TimePeriod.OLD_ITALIC -> R.string.period_old_italic
        TimePeriod.LATIN, TimePeriod.ANGLO_SAXON_LATIN -> R.string.period_latin
        TimePeriod.ELDER_FUTHARK, TimePeriod.ELDER_FUTHARK_VARIANT -> R.string.period_elder_futhark
        TimePeriod.YOUNGER_FUTHARK, TimePeriod.LONG_BRANCH, TimePeriod.SHORT_TWIG -> R.string.period_younger_futhark
        TimePeriod.MEDIEVAL, TimePeriod.MEDIEVAL_VARIANT -> R.string.period_medieval
        TimePeriod.ANGLO_SAXON -> R.string.period_anglo_saxon
        TimePeriod.ARMANEN -> R.string.period_armanen
        TimePeriod.GOTHIC -> R.string.period_gothic
        TimePeriod.GLAGOLITIC -> R.string.period_glagolitic
        TimePeriod.CYRILLIC -> R.string.period_cyrillic
        TimePeriod.ARABIC -> R.string.period_arabic
    }
}
