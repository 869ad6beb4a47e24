/*
 * Exposes each TimePeriod constant through a static method for Java callers, and maps script codes
 * back to periods.
 */
package unnamed

object TimePeriods {
    @JvmStatic fun hieroglyphic() = TimePeriod.HIEROGLYPHIC
    @JvmStatic fun phoenician() = TimePeriod.PHOENICIAN
    @JvmStatic fun aramaic() = TimePeriod.ARAMAIC
    @JvmStatic fun greek() = TimePeriod.GREEK
    @JvmStatic fun greekDerived() = TimePeriod.GREEK_DERIVED
    @JvmStatic fun oldItalic() = TimePeriod.OLD_ITALIC
    @JvmStatic fun latin() = TimePeriod.LATIN
    @JvmStatic fun elderFuthark() = TimePeriod.ELDER_FUTHARK
    @JvmStatic fun elderFutharkVariant() = TimePeriod.ELDER_FUTHARK_VARIANT
    @JvmStatic fun youngerFuthark() = TimePeriod.YOUNGER_FUTHARK
    @JvmStatic fun medieval() = TimePeriod.MEDIEVAL
    @JvmStatic fun medievalVariant() = TimePeriod.MEDIEVAL_VARIANT
    @JvmStatic fun angloSaxon() = TimePeriod.ANGLO_SAXON
    @JvmStatic fun angloSaxonLatin() = TimePeriod.ANGLO_SAXON_LATIN
    @JvmStatic fun armanen() = TimePeriod.ARMANEN
    @JvmStatic fun longBranch() = TimePeriod.LONG_BRANCH
    @JvmStatic fun shortTwig() = TimePeriod.SHORT_TWIG
    @JvmStatic fun gothic() = TimePeriod.GOTHIC
    @JvmStatic fun glagolitic() = TimePeriod.GLAGOLITIC
    @JvmStatic fun cyrillic() = TimePeriod.CYRILLIC
    @JvmStatic fun arabic() = TimePeriod.ARABIC

    /** The period whose script has code [model], if any. */
    @JvmStatic fun forModel(model: Short): TimePeriod? = TimePeriod.values().firstOrNull { it.alphabetId == model }
}
