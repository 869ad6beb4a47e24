package unnamed

/** A glyph of a script-evolution tree and the script and period it belongs to. */
data class NodeLabel(val text: String, val timePeriod: TimePeriod) {
    override fun toString(): String = text
}

/** A glyph shown in an evolution chart. */
data class Glyph(val label: NodeLabel)

/** A relation between glyphs of two branches. */
class ScriptLink(val kind: Int, val from: ScriptNode, val to: ScriptNode)

/**
 * The scripts and periods of the evolution trees. The first commit names no alphabet codes for
 * them, so [alphabetId] is the script's ISO 15924 number; the runic periods share Runic's.
 */
enum class TimePeriod(val alphabetId: Short) {
    HIEROGLYPHIC(50),
    PHOENICIAN(115),
    ARAMAIC(124),
    GREEK(200),
    GREEK_DERIVED(200),
    OLD_ITALIC(210),
    LATIN(215),
    ELDER_FUTHARK(211),
    ELDER_FUTHARK_VARIANT(211),
    YOUNGER_FUTHARK(211),
    MEDIEVAL(211),
    MEDIEVAL_VARIANT(211),
    ANGLO_SAXON(211),
    ANGLO_SAXON_LATIN(215),
    ARMANEN(211),
    LONG_BRANCH(211),
    SHORT_TWIG(211),
    GOTHIC(206),
    GLAGOLITIC(225),
    CYRILLIC(220),
    ARABIC(160)
}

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
