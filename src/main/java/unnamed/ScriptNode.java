/*
 * Holds one glyph of an evolution tree: its child glyphs, the trees it results from, an optional
 * note, a reversed flag, and links to other branches that are added after construction.
 * indexGlyphs walks the tree depth-first, carrying the path of glyphs from the root. Each glyph's
 * index entry, keyed by alphabet id and text, receives that path. After the walk, each link of the
 * node the walk started from adds the glyph at its other end.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A glyph in a tree of script evolution. Its descendants are the glyphs that came from it;
 * resultingFrom lists other glyphs it came from. A leaf may carry a note.
 */
public final class ScriptNode {
    public final NodeLabel label;
    public final ScriptNode[] descendants;
    public final ScriptNode[] resultingFrom;
    public final String note;
    public final boolean reversed;
    private final List<ScriptLink> links = new ArrayList<>();

    public ScriptNode(NodeLabel label, ScriptNode[] descendants, ScriptNode[] resultingFrom, String note, boolean reversed) {
        this.label = label;
        this.descendants = descendants;
        this.resultingFrom = resultingFrom;
        this.note = note;
        this.reversed = reversed;
    }

    /**
     * The Kotlin default-argument forms: a mask bit set for a parameter gives its default (no
     * note, reversed false). The three flags after reversed are always passed at their default,
     * false, and nothing reads them.
     */
    public ScriptNode(NodeLabel label, String note, boolean reversed, boolean b2, boolean b3, boolean b4, int mask, Object marker) {
        // Bit 4 stands for reversed here, so reversed holds only when that bit is clear; for
        // example, mask 4 with reversed true gives false. The node gets no descendants and no
        // origins.
        this(label, new ScriptNode[0], null, note, (mask & 4) == 0 && reversed);
    }

    public ScriptNode(NodeLabel label, ScriptNode[] descendants, boolean reversed, boolean b2, boolean b3, boolean b4, int mask, Object marker) {
        this(label, descendants, null, null, (mask & 4) == 0 && reversed);
    }

    public ScriptNode(NodeLabel label, ScriptNode[] descendants, String note, boolean reversed, boolean b2, boolean b3, boolean b4,
            int mask, Object marker) {
        // Bit 4 clears the note and bit 8 the reversed flag, because note and reversed are the
        // third and fourth parameters of this form.
        this(label, descendants, null, (mask & 4) != 0 ? null : note, (mask & 8) == 0 && reversed);
    }

    public ScriptNode(NodeLabel label, ScriptNode[] descendants, ScriptNode[] resultingFrom, String note, boolean reversed, boolean b2,
            boolean b3, boolean b4, int mask, Object marker) {
        this(label, descendants, resultingFrom, note, (mask & 16) == 0 && reversed);
    }

    public NodeLabel getLabel() {
        return label;
    }

    /** Links this tree to glyphs of other branches that it is related to. */
    public void addLinks(ScriptLink[] links) {
        // Appends in array order, and earlier links stay.
        Collections.addAll(this.links, links);
    }

    /**
     * Adds to index, under each glyph of this tree, the glyphs of its ancestry: the glyphs from
     * the root down to it, and those of the trees a glyph results from. The two ends of each link
     * also get each other's glyph.
     */
    public void indexGlyphs(Map<AlphabetLetter<String>, Set<Glyph>> index) {
        indexGlyphs(index, new ArrayList<>());
        for (ScriptLink link : links) {
            glyphsOf(index, link.getFrom().label).add(new Glyph(link.getTo().label));
            glyphsOf(index, link.getTo().label).add(new Glyph(link.getFrom().label));
        }
    }

    private void indexGlyphs(Map<AlphabetLetter<String>, Set<Glyph>> index, List<Glyph> ancestry) {
        // The path length on entry, used to trim this node's additions off again before returning.
        int size = ancestry.size();
        if (resultingFrom != null) {
            for (ScriptNode origin : resultingFrom) {
                // Whole origin trees, not only their root glyphs, go onto the path, so this glyph
                // and all of its descendants receive them.
                origin.collectGlyphs(ancestry);
            }
        }
        ancestry.add(new Glyph(label));
        glyphsOf(index, label).addAll(ancestry);
        for (ScriptNode descendant : descendants) {
            descendant.indexGlyphs(index, ancestry);
        }
        // Siblings must not inherit this node or its origins. Example: path [A] on entry, with
        // origins B and C and this node D, becomes [A, B, C, D] while the descendants run, then
        // goes back to [A].
        ancestry.subList(size, ancestry.size()).clear();
    }

    private void collectGlyphs(List<Glyph> glyphs) {
        glyphs.add(new Glyph(label));
        for (ScriptNode descendant : descendants) {
            descendant.collectGlyphs(glyphs);
        }
    }

    private static Set<Glyph> glyphsOf(Map<AlphabetLetter<String>, Set<Glyph>> index, NodeLabel label) {
        // The first call for a key stores a new insertion-ordered set, and later calls return that
        // same set.
        return index.computeIfAbsent(new AlphabetLetter<>(label.getTimePeriod().getAlphabetId(), label.getText()),
                key -> new LinkedHashSet<>());
    }

    @Override
    public String toString() {
        return label.toString();
    }
}
