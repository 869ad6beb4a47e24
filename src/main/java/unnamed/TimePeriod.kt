/*
 * Enumerates the periods of the evolution trees with their script codes. Codes repeat, as GREEK
 * and GREEK_DERIVED share 200 and LATIN and ANGLO_SAXON_LATIN share 215, so declaration order
 * decides what a lookup by code finds.
 */
package unnamed

/**
 * The scripts and periods of the evolution trees. [alphabetId] is the script's ISO 15924 number;
 * the runic periods share Runic's.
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
