package unnamed

/** A list cut into named sections, which the fast scroll index shows and jumps between. */
interface SectionedList {
    /** One short label per section, in order. */
    fun sections(): Array<String>

    /** The section that holds list position [position] (clamped to the sections there are). */
    fun sectionForPosition(position: Int): Int

    /** The first list position of section [section]. */
    fun positionForSection(section: Int): Int
}
