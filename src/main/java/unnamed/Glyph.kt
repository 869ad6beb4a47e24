package unnamed

/** A glyph shown in an evolution chart. */
data class Glyph(val label: NodeLabel)
