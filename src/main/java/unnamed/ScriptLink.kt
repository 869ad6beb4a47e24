package unnamed

/** A relation between glyphs of two branches. */
class ScriptLink(val kind: Int, val from: ScriptNode, val to: ScriptNode)
