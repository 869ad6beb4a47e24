/*
 * Builds a fixed set of ScriptNode trees once, while the class initializes, and exposes them
 * through a shared map from AlphabetLetter keys to sets of Glyph. The static block assembles each
 * tree from nested calls to the factory methods below. Each factory pairs a string with a
 * TimePeriod in a NodeLabel and calls either a ScriptNode constructor that takes a note, for
 * leaves, or one that takes a descendants array. The five-argument overloads settle their boolean
 * flag from a mask and delegate to the three-argument forms. Once all trees exist, each gets the
 * same map through indexGlyphs, and findGlyphs reads that map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * The writing system trees.
 */
public final class WritingSystemTrees {

    /**
     * The glyph index
     */
    public static final Map<AlphabetLetter<String>, Set<Glyph>> glyphIndex;

    // Builds all trees first; the glyph index is created last and filled from them.
    static {
        // The list exists only inside this static block and is not kept in any field, so the order
        // of the add calls below is the order in which the trees are later handed to indexGlyphs.
        List<ScriptNode> trees = new ArrayList<>();
        // The Futhark tree comes from its own builder, which calls addLinks on the root after
        // building it and then returns that root; it is added first, so it is handed to
        // indexGlyphs first.
        trees.add(buildFutharkTree());
        // Three writingSystemNode layers nest above ancientGroup here, and that ancientGroup holds
        // its greekNode directly, with no typedNode between them as most trees below have. The
        // greekNode call uses mask 4, so its flag is true. The runicGroup call and both
        // elderFutharkNode calls pass false through their three-argument forms.
        trees.add(writingSystemNode("\ud80c\udd9b",
                writingSystemNode("\ud80c\udd9c",
                        writingSystemNode("\ud80c\ude7f",
                                ancientGroup("\ud802\udd03",
                                        greekNode("\u0394", new ScriptNode[]{
                                                runicGroup("\ud800\udf03", new ScriptNode[]{
                                                        elderFutharkNode("\u16a6", new ScriptNode[]{
                                                                anglosaxonNode("\u16a6"),
                                                                classicalGroup("\u16a6",
                                                                        medievalNode("\u16a6", medievalNode("\u16a7")),
                                                                        armanenNode("\u16a6")),
                                                                gothicNode("\ud800\udf38")
                                                        }, false),
                                                        elderFutharkNode("\u16de", new ScriptNode[]{
                                                                anglosaxonNode("\u16de"),
                                                                gothicNode("\ud800\udf33")
                                                        }, false)
                                                }, false)
                                        }, false, 4, null))))));
        // The first anglosaxonNode nests two more single-child anglosaxonNode calls, so only the
        // innermost becomes a leaf noted anglo-saxon and the outer two are groups. periodNode is
        // called directly with medievalVariant and the note medieval, which gives a leaf that
        // shares its note with medievalNode leaves but has another period. elderFutharkNode and
        // runicGroup pass false, while greekNode and typedNode use mask 4 and end up true.
        trees.add(writingSystemNode("\ud80c\udcfe",
                ancientGroup("\ud802\udd00",
                        typedNode("\ud802\udc40", new ScriptNode[]{
                                greekNode("\u0391", new ScriptNode[]{
                                        runicGroup("\ud800\udf00", new ScriptNode[]{
                                                elderFutharkNode("\u16a8", new ScriptNode[]{
                                                        anglosaxonNode("\u16ab", anglosaxonNode("\u16aa", anglosaxonNode("\u16a9"))),
                                                        branchNode("\u16ac"),
                                                        leafNode("\u16ad",
                                                                medievalNode("\u16ae",
                                                                        periodNode(TimePeriods.medievalVariant(), "\u16af", "medieval"),
                                                                        armanenNode("\u16a9"))),
                                                        gothicNode("\ud800\udf30")
                                                }, false)
                                        }, false, 4, null)
                                }, false, 4, null)
                        }, false, 4, null))));
        // A plainGroup layer sits between runicGroup and elderFutharkNode. With mask 4, that
        // plainGroup and the greekNode, typedNode and runicGroup calls all get a true flag, and
        // only elderFutharkNode passes false.
        trees.add(writingSystemNode("\ud80c\udc76",
                ancientGroup("\ud802\udd13",
                        typedNode("\ud802\udc53", new ScriptNode[]{
                                greekNode("\u03a1", new ScriptNode[]{
                                        runicGroup("\ud800\udf13", new ScriptNode[]{
                                                plainGroup("R", new ScriptNode[]{
                                                        elderFutharkNode("\u16b1", new ScriptNode[]{
                                                                anglosaxonNode("\u16b1"),
                                                                classicalGroup("\u16b1", medievalNode("\u16b1"), armanenNode("\u16b1")),
                                                                gothicNode("\ud800\udf42")
                                                        }, false)
                                                }, false, 4, null)
                                        }, false, 4, null)
                                }, false, 4, null)
                        }, false, 4, null))));
        // Here gothicNode is a sibling of elderFutharkNode under plainGroup rather than its child,
        // and armanenNode sits inside the medievalNode instead of beside it under classicalGroup.
        // elderFutharkNode uses mask 4 and ends up true, while plainGroup passes false directly.
        trees.add(writingSystemNode("\ud80c\udca7",
                ancientGroup("\ud802\udd0a",
                        typedNode("\ud802\udc4a", new ScriptNode[]{
                                greekNode("\u039a", new ScriptNode[]{
                                        runicGroup("\ud800\udf0a", new ScriptNode[]{
                                                plainGroup("K", new ScriptNode[]{
                                                        elderFutharkNode("\u16b2", new ScriptNode[]{
                                                                anglosaxonNode("\u16b3", anglosaxonNode("\u16e3", anglosaxonNode("\u16e4"))),
                                                                classicalGroup("\u16b4",
                                                                        medievalNode("\u16b4", medievalNode("\u16b5"), armanenNode("\u16b4")))
                                                        }, false, 4, null),
                                                        gothicNode("\ud800\udf3a")
                                                }, false)
                                        }, false, 4, null)
                                }, false, 4, null)
                        }, false, 4, null))));
        // arabicNode adds a layer between typedNode and greekNode, and that greekNode, passed
        // false, holds a glagoliticNode beside runicGroup. The first elderFutharkNode gets an
        // empty array with mask 4. The mask turns the flag to true and the empty array picks the
        // note constructor, so the result is a leaf noted elder whose flag stays true. greekNode's
        // leaf path would drop that flag.
        trees.add(writingSystemNode("\ud80c\udf19",
                ancientGroup("\ud802\udd02",
                        typedNode("\ud802\udc42", new ScriptNode[]{
                                arabicNode("\u062c",
                                        greekNode("\u0393", new ScriptNode[]{
                                                glagoliticNode("\u2c03", cyrillicNode("\u0413")),
                                                runicGroup("\ud800\udf02", new ScriptNode[]{
                                                        plainGroup("C", new ScriptNode[]{
                                                                elderFutharkNode("\u16b2", new ScriptNode[0], false, 4, null),
                                                                gothicNode("\ud800\udf32")
                                                        }, false, 4, null),
                                                        plainGroup("G", new ScriptNode[]{
                                                                elderFutharkNode("\u16c3", new ScriptNode[]{
                                                                        anglosaxonNode("\u16c4", anglosaxonNode("\u16e1", anglosaxonNode("\u16e0"))),
                                                                        branchNode("\u16c5", medievalNode("\u16c5"), armanenNode("\u16c5")),
                                                                        leafNode("\u16c6", medievalNode("\u16c6")),
                                                                        gothicNode("\ud800\udf3e")
                                                                }, false)
                                                        }, false, 4, null)
                                                }, false)
                                        }, false))
                        }, false, 4, null))));
        // The first Greek node gets an empty array and so becomes a leaf noted "greek" with a
        // false flag. Its sibling has descendants, and its three-argument call also leaves the
        // flag false. The gothic label repeats one from an earlier tree as a separate node.
        trees.add(writingSystemNode("\ud80c\udebd",
                ancientGroup("\ud802\udd0e",
                        typedNode("\ud802\udc4e", new ScriptNode[]{
                                greekNode("\u039e", new ScriptNode[0], false, 4, null),
                                greekNode("\u03a7", new ScriptNode[]{
                                        runicGroup("\ud800\udf17", new ScriptNode[]{
                                                plainGroup("X", new ScriptNode[]{
                                                        elderFutharkNode("\u16b7", new ScriptNode[]{
                                                                anglosaxonNode("\u16b7", anglosaxonNode("\u16b8", anglosaxonNode("\u16e1"))),
                                                                armanenNode("\u16b7"),
                                                                gothicNode("\ud800\udf32")
                                                        }, false, 4, null)
                                                }, false, 4, null)
                                        }, false, 4, null),
                                        glagoliticNode("\u2c18", cyrillicNode("\u0425"))
                                }, false)
                        }, false))));
        // runicGroup has two children: a plainGroup and an elderFutharkNode beside it.
        // anglosaxonFuthorcNode with no descendants goes through periodNode with angloSaxonLatin
        // and the note anglo-saxon. gothicNode with one argument takes the periodGroup path, so
        // the outer gothic node is a group and the inner one is a leaf. Every flag-taking call in
        // this tree uses mask 4, so each of those flags is true.
        trees.add(writingSystemNode("\ud80c\udc8b",
                ancientGroup("\ud802\udd10",
                        typedNode("\ud802\udc50", new ScriptNode[]{
                                greekNode("\u03a0", new ScriptNode[]{
                                        runicGroup("\ud800\udf10", new ScriptNode[]{
                                                plainGroup("P", new ScriptNode[]{
                                                        elderFutharkNode("\u16b9", new ScriptNode[]{
                                                                anglosaxonNode("\u16b9", anglosaxonFuthorcNode("\u01bf")),
                                                                medievalNode("\u16e9")
                                                        }, false, 4, null)
                                                }, false, 4, null),
                                                elderFutharkNode("\u16c8", new ScriptNode[]{
                                                        anglosaxonNode("\u16c8", anglosaxonNode("\u16e2")),
                                                        gothicNode("\ud800\udf40", gothicNode("\ud800\udf35"))
                                                }, false, 4, null)
                                        }, false, 4, null)
                                }, false, 4, null)
                        }, false, 4, null))));
        // This root label also starts a later tree. Each call creates its own root object, and
        // nothing here merges nodes by label.
        trees.add(writingSystemNode("\ud80c\udf9b",
                writingSystemNode("\ud80c\ude08",
                        writingSystemNode("\ud80c\ude57",
                                ancientGroup("\ud802\udd07",
                                        typedNode("\ud802\udc47", new ScriptNode[]{
                                                greekNode("\u0397", new ScriptNode[]{
                                                        runicGroup("\ud800\udf07", new ScriptNode[]{
                                                                elderFutharkNode("\u16ba", new ScriptNode[]{
                                                                        elderVariantNode("\u16bb", new ScriptNode[]{
                                                                                anglosaxonNode("\u16bb"),
                                                                                branchNode("\u16bc", medievalNode("\u16bc"), armanenNode("\u16bc")),
                                                                                twigNode("\u16bd")
                                                                        }, false),
                                                                        gothicNode("\ud800\udf37")
                                                                }, false)
                                                        }, false, 4, null)
                                                }, false, 4, null)
                                        }, false, 4, null))))));
        // branchNode takes one armanenNode and leafNode takes one medievalNode, so both build
        // groups and branchNode's long branch leaf path is not reached here. Every flag-taking
        // call in this tree uses mask 4, so each flag ends up true.
        trees.add(writingSystemNode("\ud80c\udc9d",
                ancientGroup("\ud802\udd0d",
                        typedNode("\ud802\udc4d", new ScriptNode[]{
                                greekNode("\u039d", new ScriptNode[]{
                                        runicGroup("\ud800\udf0d", new ScriptNode[]{
                                                elderFutharkNode("\u16be", new ScriptNode[]{
                                                        anglosaxonNode("\u16be"),
                                                        branchNode("\u16be", armanenNode("\u16be")),
                                                        leafNode("\u16bf", medievalNode("\u16bf")),
                                                        gothicNode("\ud800\udf3d")
                                                }, false, 4, null)
                                        }, false, 4, null)
                                }, false, 4, null)
                        }, false, 4, null))));
        // runicGroup, passed false, holds two elderFutharkNode siblings whose flags differ. The
        // first uses mask 4, ends up true and has a single anglosaxonNode child. The second passes
        // false and holds the fuller set of children.
        trees.add(writingSystemNode("\ud80c\udd93",
                ancientGroup("\ud802\udd09",
                        typedNode("\ud802\udc49", new ScriptNode[]{
                                greekNode("\u0399", new ScriptNode[]{
                                        runicGroup("\ud800\udf09", new ScriptNode[]{
                                                elderFutharkNode("\u16c7", new ScriptNode[]{anglosaxonNode("\u16c7")}, false, 4, null),
                                                elderFutharkNode("\u16c1", new ScriptNode[]{
                                                        anglosaxonNode("\u16c1"),
                                                        classicalGroup("\u16c1",
                                                                medievalNode("\u16c1", medievalNode("\u16c2")),
                                                                armanenNode("\u16c1")),
                                                        gothicNode("\ud800\udf39")
                                                }, false)
                                        }, false)
                                }, false, 4, null)
                        }, false, 4, null))));
        // The hieroglyphic and Phoenician labels of this tree are rebuilt as new objects in
        // derivedNode's resultingFrom further down.
        trees.add(writingSystemNode("\ud80c\udf13",
                ancientGroup("\ud802\udd14",
                        typedNode("\ud802\udc54", new ScriptNode[]{
                                greekNode("\u03a3", new ScriptNode[]{
                                        runicGroup("\ud800\udf14", new ScriptNode[]{
                                                elderFutharkNode("\u16ca", new ScriptNode[]{
                                                        anglosaxonNode("\u16cb", anglosaxonNode("\u16b4")),
                                                        branchNode("\u16cb", medievalNode("\u16cb", medievalNode("\u16ea")), armanenNode("\u16cb")),
                                                        leafNode("\u16cc", medievalNode("\u16cc", medievalNode("\u16cd"), medievalNode("\u16ce"))),
                                                        gothicNode("\ud800\udf43")
                                                }, false)
                                        }, false, 4, null),
                                        glagoliticNode("\u2c07", cyrillicNode("\u0405"))
                                }, false)
                        }, false, 4, null))));
        // glagoliticNode is called with no descendants, but it does not switch to a note-taking
        // leaf on an empty array. It builds its group form with a zero-length descendants array,
        // so no note string is passed for this node.
        trees.add(writingSystemNode("\ud80c\udff4",
                ancientGroup("\ud802\udd15",
                        typedNode("\ud802\udc55", new ScriptNode[]{
                                greekNode("\u03a4", new ScriptNode[]{
                                        runicGroup("\ud800\udf15", new ScriptNode[]{
                                                elderFutharkNode("\u16cf", new ScriptNode[]{
                                                        anglosaxonNode("\u16cf", anglosaxonNode("\u16e0")),
                                                        branchNode("\u16cf", armanenNode("\u16cf")),
                                                        leafNode("\u16d0", medievalNode("\u16d0", medievalNode("\u16d1"))),
                                                        gothicNode("\ud800\udf44")
                                                }, false)
                                        }, false, 4, null),
                                        glagoliticNode("\u2c15")
                                }, false)
                        }, false, 4, null))));
        // twigNode and armanenNode sit directly under elderFutharkNode beside branchNode, whose
        // single medievalNode child holds two medievalNode leaves; this tree uses no
        // classicalGroup.
        trees.add(writingSystemNode("\ud80c\ude50",
                ancientGroup("\ud802\udd01",
                        typedNode("\ud802\udc41", new ScriptNode[]{
                                greekNode("\u0392", new ScriptNode[]{
                                        runicGroup("\ud800\udf01", new ScriptNode[]{
                                                elderFutharkNode("\u16d2", new ScriptNode[]{
                                                        anglosaxonNode("\u16d2"),
                                                        branchNode("\u16d2", medievalNode("\u16d2", medievalNode("\u16d4"), medievalNode("\u16d5"))),
                                                        twigNode("\u16d3"),
                                                        armanenNode("\u16d2"),
                                                        gothicNode("\ud800\udf31")
                                                }, false)
                                        }, false, 4, null)
                                }, false, 4, null)
                        }, false, 4, null))));
        // The resultingFrom nodes are built anew, the second with the root labels of an earlier
        // tree. They are separate objects, so no tree above is shared. Everything after the array
        // goes into the descendants varargs.
        trees.add(derivedNode("\u03a8",
                new ScriptNode[]{
                        writingSystemNode("\ud80c\udcfb", ancientGroup("\ud802\udd12")),
                        writingSystemNode("\ud80c\udf13", ancientGroup("\ud802\udd14"))
                },
                runicGroup("\ud800\udf19", new ScriptNode[]{
                        elderFutharkNode("\u16c9", new ScriptNode[]{
                                twigNode("\u16e7"),
                                branchNode("\u16e6", medievalNode("\u16e6", medievalNode("\u16e8")), armanenNode("\u16e6")),
                                gothicNode("\ud800\udf36")
                        }, false)
                }, false, 4, null)));
        // Same root label as an earlier tree, but a separate root object.
        trees.add(writingSystemNode("\ud80c\udf9b",
                writingSystemNode("\ud80c\udc20",
                        writingSystemNode("\ud80c\ude57",
                                ancientGroup("\ud802\udd04",
                                        typedNode("\ud802\udc44", new ScriptNode[]{
                                                greekNode("\u0395", new ScriptNode[]{
                                                        runicGroup("\ud800\udf04", new ScriptNode[]{
                                                                elderFutharkNode("\u16d6", new ScriptNode[]{
                                                                        anglosaxonNode("\u16d6"),
                                                                        gothicNode("\ud800\udf34")
                                                                }, false, 4, null)
                                                        }, false, 4, null)
                                                }, false, 4, null)
                                        }, false, 4, null))))));
        // greekNode, passed false, holds both the runicGroup and a glagoliticNode. That
        // glagoliticNode has one cyrillicNode, which gets no descendants and so becomes a leaf
        // noted cyrillic.
        trees.add(writingSystemNode("\ud80c\ude16",
                ancientGroup("\ud802\udd0c",
                        typedNode("\ud802\udc4c", new ScriptNode[]{
                                greekNode("\u039c", new ScriptNode[]{
                                        runicGroup("\ud800\udf0c", new ScriptNode[]{
                                                elderFutharkNode("\u16d7", new ScriptNode[]{
                                                        anglosaxonNode("\u16d7"),
                                                        branchNode("\u16d8", medievalNode("\u16d8"), armanenNode("\u16d8")),
                                                        leafNode("\u16d9", medievalNode("\u16d9")),
                                                        gothicNode("\ud800\udf3c")
                                                }, false)
                                        }, false, 4, null),
                                        glagoliticNode("\u2c0f", cyrillicNode("\u041c"))
                                }, false)
                        }, false, 4, null))));
        // Two writingSystemNode layers lead down to ancientGroup, and here glagoliticNode is a
        // sibling of greekNode under typedNode rather than a child of greekNode. typedNode passes
        // false through its three-argument form, while greekNode and runicGroup use mask 4 and end
        // up true.
        trees.add(writingSystemNode("\ud80c\udf48",
                writingSystemNode("\ud80c\udf5e",
                        ancientGroup("\ud802\udd0b",
                                typedNode("\ud802\udc4b", new ScriptNode[]{
                                        greekNode("\u039b", new ScriptNode[]{
                                                runicGroup("\ud800\udf0b", new ScriptNode[]{
                                                        elderFutharkNode("\u16da", new ScriptNode[]{
                                                                anglosaxonNode("\u16da"),
                                                                classicalGroup("\u16da",
                                                                        medievalNode("\u16da", medievalNode("\u16db")),
                                                                        armanenNode("\u16da")),
                                                                gothicNode("\ud800\udf3b")
                                                        }, false)
                                                }, false, 4, null)
                                        }, false, 4, null),
                                        glagoliticNode("\u2c0e", cyrillicNode("\u041b"))
                                }, false)))));
        // This tree starts at an elderFutharkNode, with no writingSystemNode or ancientGroup above
        // it. Both elderFutharkNode calls use mask 4, so both flags are true, and the outer call's
        // non-empty array makes it a group.
        trees.add(elderFutharkNode("\u16dc", new ScriptNode[]{
                elderFutharkNode("\u16dd", new ScriptNode[]{
                        anglosaxonNode("\u16dd"),
                        gothicNode("\ud800\udf47")
                }, false, 4, null)
        }, false, 4, null));
        // buildOthalaTree runs last among the trees, just before the map is created, and like the
        // Futhark builder it attaches a ScriptLink to its root.
        trees.add(buildOthalaTree());
        // The field is assigned only here, at the end of the static block, so any code that reads
        // glyphIndex while the trees above are being built sees null.
        glyphIndex = newGlyphIndex();
        // Every tree receives the same map, in list order from the Futhark tree to the Othala
        // tree. Several labels occur in more than one tree, and how those repeats are treated is
        // decided inside indexGlyphs.
        for (ScriptNode tree : trees) {
            tree.indexGlyphs(glyphIndex);
        }
    }

    /**
     * Builds the Futhark tree.
     */
    public static final ScriptNode buildFutharkTree() {
        // The root nests ancientGroup and a typedNode, passed false, that holds two greekNode
        // branches. The first greekNode uses mask 4 and holds a runicGroup, passed false, whose
        // children are a plainGroup and an elderFutharkNode. The second greekNode holds its own
        // runicGroup. A new tree is built on every call, so calling this again gives objects other
        // than the ones handed to indexGlyphs.
        final ScriptNode root = writingSystemNode("\ud80c\udf09",
                ancientGroup("\ud802\udd05",
                        typedNode("\ud802\udc45", new ScriptNode[]{
                                greekNode("\u03dc", new ScriptNode[]{
                                        runicGroup("\ud800\udf05", new ScriptNode[]{
                                                plainGroup("F", new ScriptNode[]{
                                                        elderFutharkNode("\u16a0", new ScriptNode[]{
                                                                anglosaxonNode("\u16a0"),
                                                                classicalGroup("\u16a0",
                                                                        medievalNode("\u16a0", medievalNode("\u16a1")),
                                                                        armanenNode("\u16a0")),
                                                                gothicNode("\ud800\udf46")
                                                        }, false)
                                                }, false, 4, null),
                                                elderFutharkNode("\u16b9", new ScriptNode[]{
                                                        anglosaxonNode("\u16b9", anglosaxonFuthorcNode("\u01bf")),
                                                        gothicNode("\ud800\udf45")
                                                }, false, 4, null)
                                        }, false)
                                }, false, 4, null),
                                greekNode("\u03a5", new ScriptNode[]{
                                        runicGroup("\ud800\udf16", new ScriptNode[]{
                                                elderFutharkNode("\u16a2", new ScriptNode[]{
                                                        anglosaxonNode("\u16a2"),
                                                        classicalGroup("\u16a2",
                                                                medievalNode("\u16a2", medievalNode("\u16a4", medievalNode("\u16a5"))),
                                                                armanenNode("\u16a2")),
                                                        gothicNode("\ud800\udf3f")
                                                }, false)
                                        }, false, 4, null)
                                }, false, 4, null)
                        }, false)));

        // The link's two end nodes are new objects built by greekNode and gothicNode, with labels
        // that also occur in the tree above; they are not the instances inside root. The greekNode
        // call has an empty array, so despite mask 4 it yields a leaf noted greek with a false
        // flag.
        root.addLinks(new ScriptLink[]{
                new ScriptLink(
                        0,
                        greekNode("\u03a5", new ScriptNode[0], false, 4, null),
                        gothicNode("\ud800\udf45")
                )
        });

        // addLinks runs before the return, so callers get the root with its link already attached.
        return root;
    }

    /**
     * New glyph index.
     * @return The glyph index.
     */
    public static final Map<AlphabetLetter<String>, Set<Glyph>> newGlyphIndex() {
        // With an initial capacity of 500, HashMap rounds its table up to 512 buckets and, at the
        // default load factor of 0.75, resizes only once it holds more than 384 entries.
        return new HashMap<>(500);
    }

    /**
     * Builds the Othala tree.
     */
    public static final ScriptNode buildOthalaTree() {
        // The typedNode uses mask 4 and holds one greekNode with two children. One is a runicGroup
        // with an elderFutharkNode. The other is a second greekNode whose glagoliticNode nests
        // another glagoliticNode and a cyrillicNode leaf. Every flag-taking call in this tree uses
        // mask 4, so each flag is true.
        final ScriptNode root = writingSystemNode("\ud80c\udc79",
                ancientGroup("\ud802\udd0f",
                        typedNode("\ud802\udc4f", new ScriptNode[]{
                                greekNode("\u039f", new ScriptNode[]{
                                        runicGroup("\ud800\udf0f", new ScriptNode[]{
                                                elderFutharkNode("\u16df", new ScriptNode[]{
                                                        anglosaxonNode("\u16df"),
                                                        gothicNode("\ud800\udf49")
                                                }, false, 4, null)
                                        }, false, 4, null),
                                        greekNode("\u03a9", new ScriptNode[]{
                                                glagoliticNode("\u2c11",
                                                        glagoliticNode("\u2c19", cyrillicNode("\u0460")),
                                                        cyrillicNode("\u041e"))
                                        }, false, 4, null)
                                }, false, 4, null)
                        }, false, 4, null)));
        // As in the Futhark builder, the link's nodes are separate leaves with labels that also
        // occur inside the tree, and the greekNode leaf gets a false flag because its array is
        // empty.
        root.addLinks(new ScriptLink[]{
                new ScriptLink(
                        0,
                        greekNode("\u03a9", new ScriptNode[0], false, 4, null),
                        gothicNode("\ud800\udf49")
                )
        });
        // root is returned only after addLinks, so the static block indexes a tree that already
        // has its link.
        return root;
    }

    /**
     * Creates a Cyrillic node; without descendants it is noted as "cyrillic".
     */
    public static final ScriptNode cyrillicNode(String s, final ScriptNode... descendants) {
        // Both checks run before any node is built; a null argument raises the Kotlin runtime's
        // parameter-check exception, which names the parameter.
        Intrinsics.checkParameterIsNotNull(s, "s");
        // Omitting the varargs gives a zero-length array, not null, so this check only rejects a
        // null array passed explicitly.
        Intrinsics.checkParameterIsNotNull(descendants, "descendants");

        // With no descendants this makes the same constructor call periodNode would make with the
        // cyrillic period and the note cyrillic; otherwise it uses the group constructor with null
        // as the third argument. Each cyrillicNode call in the static block and the Othala builder
        // passes only a string, so each one yields a leaf.
        return descendants.length == 0 ? new ScriptNode(new NodeLabel(s, TimePeriods.cyrillic()), "cyrillic", false, false, false, false, 60, null) :
                new ScriptNode(new NodeLabel(s, TimePeriods.cyrillic()), descendants, null, false, false, false, false, 124, null);
    }

    /**
     * Creates an Old Italic node.
     */
    public static final ScriptNode runicGroup(String s, ScriptNode[] descendants, boolean reversed) {
        Intrinsics.checkParameterIsNotNull(s, "s");
        Intrinsics.checkParameterIsNotNull(descendants, "descendants");
        // runicGroup never switches to a leaf: an empty array still goes to the flag-taking group
        // constructor, and the flag is passed on as given.
        return new ScriptNode(new NodeLabel(s, TimePeriods.oldItalic()), descendants, reversed, false, false, false, 56, null);
    }

    /**
     * Same as the three-argument form; bit 4 of the mask makes the flag default to true.
     */
    public static ScriptNode runicGroup(String s, ScriptNode[] descendants, boolean reversed, int mask, Object o) {
        // Worked through, false with mask 4 gives 4 & 4 = 4, which is not zero, so the
        // three-argument form receives true; a mask of 0 would keep false. The Object argument is
        // never read.
        return runicGroup(s, descendants, (mask & 4) != 0 ? true : reversed);
    }

    /**
     * Creates an Anglo-Saxon node; without descendants it is noted as "anglo-saxon".
     */
    public static final ScriptNode anglosaxonNode(String s, final ScriptNode... descendants) {
        Intrinsics.checkParameterIsNotNull(s, "s");
        Intrinsics.checkParameterIsNotNull(descendants, "descendants");

        // The leaf path delegates to periodNode with the note anglo-saxon, while the group path
        // builds inline the same constructor call periodGroup makes. Three nested single-child
        // anglosaxonNode calls therefore give two groups and one innermost leaf.
        return (descendants.length == 0 ? periodNode(TimePeriods.angloSaxon(), s, "anglo-saxon") :
                new ScriptNode(new NodeLabel(s, TimePeriods.angloSaxon()), descendants, null, false, false, false, false, 124, null));
    }

    /**
     * Creates an Armanen leaf node.
     */
    public static final ScriptNode armanenNode(String s) {
        Intrinsics.checkParameterIsNotNull(s, "s");
        // There is no descendants parameter, so every armanen node is a leaf with the note armanen
        // and all flags false, as periodNode sets them.
        return periodNode(TimePeriods.armanen(), s, "armanen");
    }

    /**
     * Creates a Glagolitic node.
     */
    public static final ScriptNode glagoliticNode(String s, final ScriptNode... descendants) {
        Intrinsics.checkParameterIsNotNull(s, "s");
        Intrinsics.checkParameterIsNotNull(descendants, "descendants");

        // The result matches periodGroup with the glagolitic period, and an empty array is not
        // turned into a leaf.
        return new ScriptNode(new NodeLabel(s, TimePeriods.glagolitic()), descendants, null, false, false, false, false, 124, null);
    }

    /**
     * Creates an Elder Futhark node; without descendants it is noted as "elder".
     */
    public static final ScriptNode elderFutharkNode(String s, ScriptNode[] descendants, boolean reversed) {
        Intrinsics.checkParameterIsNotNull(s, "s");
        Intrinsics.checkParameterIsNotNull(descendants, "descendants");
        // Both branches pass the flag on, so an empty array with mask 4 gives a leaf noted elder
        // whose flag is true. The note constructor used here is the flag-taking one, not the one
        // periodNode calls.
        return (descendants.length == 0 ? new ScriptNode(new NodeLabel(s, TimePeriods.elderFuthark()), "elder", reversed, false, false, false, 56, null) :
                new ScriptNode(new NodeLabel(s, TimePeriods.elderFuthark()), descendants, reversed, false, false, false, 56, null));
    }

    /**
     * Same as the three-argument form; bit 4 of the mask makes the flag default to true.
     */
    public static ScriptNode elderFutharkNode(String s, ScriptNode[] descendants, boolean reversed, int mask, Object o) {
        // Every five-argument elderFutharkNode call in this class passes false with mask 4, so
        // each one resolves to true.
        return elderFutharkNode(s, descendants, (mask & 4) != 0 ? true : reversed);
    }

    /**
     * Creates a node of the Elder Futhark variant period; without descendants it is noted as "elder".
     */
    public static final ScriptNode elderVariantNode(String s, ScriptNode[] descendants, boolean reversed) {
        Intrinsics.checkParameterIsNotNull(s, "s");
        Intrinsics.checkParameterIsNotNull(descendants, "descendants");
        // The same two-way choice as elderFutharkNode, differing only in the elderFutharkVariant
        // period. Its leaf note is also elder, so the note alone does not tell the two periods
        // apart. It has no five-argument overload, so callers pass the flag directly.
        return (descendants.length == 0 ? new ScriptNode(new NodeLabel(s, TimePeriods.elderFutharkVariant()), "elder", reversed, false, false, false, 56, null) :
                new ScriptNode(new NodeLabel(s, TimePeriods.elderFutharkVariant()), descendants, reversed, false, false, false, 56, null));
    }

    /**
     * Creates a Younger Futhark node.
     */
    public static final ScriptNode classicalGroup(String s, final ScriptNode... descendants) {
        Intrinsics.checkParameterIsNotNull(s, "s");
        Intrinsics.checkParameterIsNotNull(descendants, "descendants");

        // classicalGroup always builds a group with null as the third argument. In the trees it
        // holds either a medievalNode and an armanenNode, or a single medievalNode that in turn
        // holds both.
        return new ScriptNode(new NodeLabel(s, TimePeriods.youngerFuthark()), descendants, null, false, false, false, false, 124, null);
    }

    /**
     * Creates a Gothic node; without descendants it is noted as "gothic".
     */
    public static final ScriptNode gothicNode(String s, final ScriptNode... descendants) {
        Intrinsics.checkParameterIsNotNull(s, "s");
        Intrinsics.checkParameterIsNotNull(descendants, "descendants");

        // Unlike anglosaxonNode, both paths delegate: periodNode with the note gothic when there
        // are no descendants, and periodGroup otherwise.
        return (descendants.length == 0 ? periodNode(TimePeriods.gothic(), s, "gothic") : periodGroup(TimePeriods.gothic(), s, descendants));
    }

    /**
     * Creates a Greek node; without descendants it is noted as "greek".
     */
    public static final ScriptNode greekNode(String s, ScriptNode[] descendants, boolean reversed) {
        Intrinsics.checkParameterIsNotNull(s, "s");
        Intrinsics.checkParameterIsNotNull(descendants, "descendants");

        // The leaf path ignores reversed and hard-codes false with the note-only constructor,
        // while the group path passes reversed on. So greekNode with an empty array and mask 4
        // gives a false flag, while elderFutharkNode with the same inputs gives true.
        return (descendants.length == 0 ? new ScriptNode(new NodeLabel(s, TimePeriods.greek()), "greek", false, false, false, false, 60, null) :
                new ScriptNode(new NodeLabel(s, TimePeriods.greek()), descendants, reversed, false, false, false, 56, null));
    }

    /**
     * Same as the three-argument form; bit 4 of the mask makes the flag default to true.
     */
    public static ScriptNode greekNode(String s, ScriptNode[] descendants, boolean reversed, int mask, Object o) {
        // The mask is resolved here, before the three-argument form checks for an empty array, so
        // for an empty array the true it produces is then dropped.
        return greekNode(s, descendants, (mask & 4) != 0 ? true : reversed);
    }

    /**
     * Creates an Aramaic node.
     */
    public static final ScriptNode typedNode(String s, ScriptNode[] descendants, boolean reversed) {
        Intrinsics.checkParameterIsNotNull(s, "s");
        Intrinsics.checkParameterIsNotNull(descendants, "descendants");

        // Like runicGroup and plainGroup, typedNode has no leaf path: the flag-taking group
        // constructor is used for every array, empty or not.
        return new ScriptNode(new NodeLabel(s, TimePeriods.aramaic()), descendants, reversed, false, false, false, 56, null);
    }

    /**
     * Same as the three-argument form; bit 4 of the mask makes the flag default to true.
     */
    public static ScriptNode typedNode(String s, ScriptNode[] descendants, boolean reversed, int mask, Object o) {
        // Most typedNode calls in the trees come through here and become true; calls that skip
        // this overload, as in the Futhark tree, keep false.
        return typedNode(s, descendants, (mask & 4) != 0 ? true : reversed);
    }

    /**
     * Creates an Arabic node.
     */
    public static final ScriptNode arabicNode(final String s, ScriptNode... descendants) {
        Intrinsics.checkParameterIsNotNull(s, "s");
        Intrinsics.checkParameterIsNotNull(descendants, "descendants");

        // arabicNode always builds a group, even for an empty array, and in the static block it
        // sits between typedNode and greekNode.
        return new ScriptNode(new NodeLabel(s, TimePeriods.arabic()), descendants, null, false, false, false, false, 124, null);
    }

    /**
     * Creates a derived Greek node that results from the given nodes.
     */
    public static final ScriptNode derivedNode(String s, ScriptNode[] resultingFrom, ScriptNode... descendants) {
        Intrinsics.checkParameterIsNotNull(s, "s");
        // resultingFrom is a plain array parameter, not varargs, so a caller can pass null for it,
        // and this check rejects that.
        Intrinsics.checkParameterIsNotNull(resultingFrom, "resultingFrom");
        Intrinsics.checkParameterIsNotNull(descendants, "descendants");

        // The constructor receives descendants before resultingFrom, the reverse of the parameter
        // order, along with the fixed note greek and the greekDerived period. In the static block,
        // resultingFrom holds two new writingSystemNode groups, each with one empty ancientGroup,
        // and the varargs hold one runicGroup.
        return new ScriptNode(new NodeLabel(s, TimePeriods.greekDerived()), descendants, resultingFrom, "greek", false, false, false, false, 240, null);
    }

    /**
     * Creates an Anglo-Saxon Latin node; without descendants it is noted as "anglo-saxon".
     */
    public static final ScriptNode anglosaxonFuthorcNode(String s, ScriptNode... descendants) {
        Intrinsics.checkParameterIsNotNull(s, "s");
        Intrinsics.checkParameterIsNotNull(descendants, "descendants");

        // The leaf path reuses the note anglo-saxon under the angloSaxonLatin period, so a leaf
        // from here and one from anglosaxonNode differ only in period. The group path matches the
        // call periodGroup makes.
        return descendants.length == 0 ? periodNode(TimePeriods.angloSaxonLatin(), s, "anglo-saxon") :
                new ScriptNode(new NodeLabel(s, TimePeriods.angloSaxonLatin()), descendants, null, false, false, false, false, 124, null);
    }

    /**
     * Creates a medieval node; without descendants it is noted as "medieval".
     */
    public static final ScriptNode medievalNode(String s, ScriptNode... descendants) {
        Intrinsics.checkParameterIsNotNull(s, "s");
        Intrinsics.checkParameterIsNotNull(descendants, "descendants");

        // medievalNode delegates both ways, like gothicNode. In the Futhark tree, three
        // single-child medievalNode calls nest three levels deep, and only the innermost becomes a
        // leaf.
        return descendants.length == 0 ? periodNode(TimePeriods.medieval(), s, "medieval") : periodGroup(TimePeriods.medieval(), s, descendants);
    }

    /**
     * Creates a long branch node; without descendants it is noted as "long branch".
     */
    public static final ScriptNode branchNode(String s, final ScriptNode... descendants) {
        Intrinsics.checkParameterIsNotNull(s, "s");
        Intrinsics.checkParameterIsNotNull(descendants, "descendants");

        // The leaf path matches periodNode with the longBranch period and the note long branch,
        // and the group path matches periodGroup. A bare branchNode call, as in one tree above,
        // gives the leaf.
        return descendants.length == 0 ? new ScriptNode(new NodeLabel(s, TimePeriods.longBranch()), "long branch", false, false, false, false, 60, null) :
                new ScriptNode(new NodeLabel(s, TimePeriods.longBranch()), descendants, null, false, false, false, false, 124, null);
    }

    /**
     * Creates a short twig leaf node.
     */
    public static final ScriptNode twigNode(String s) {
        Intrinsics.checkParameterIsNotNull(s, "s");
        // twigNode builds only leaves, with the note short twig; for the shortTwig period with
        // descendants the trees use leafNode instead.
        return new ScriptNode(new NodeLabel(s, TimePeriods.shortTwig()), "short twig", false, false, false, false, 60, null);
    }

    /**
     * Creates a short twig node with descendants.
     */
    public static final ScriptNode leafNode(String s, final ScriptNode... descendants) {
        Intrinsics.checkParameterIsNotNull(s, "s");
        Intrinsics.checkParameterIsNotNull(descendants, "descendants");

        // leafNode shares twigNode's period but always takes the group constructor and passes no
        // note, even for an empty array.
        return new ScriptNode(new NodeLabel(s, TimePeriods.shortTwig()), descendants, null, false, false, false, false, 124, null);
    }

    /**
     * Creates a leaf node of the given period with a note.
     */
    public static final ScriptNode periodNode(TimePeriod tp, String s, String note) {
        // The check names the first argument timePeriod rather than tp, so that is the name a null
        // failure reports.
        Intrinsics.checkParameterIsNotNull(tp, "timePeriod");
        Intrinsics.checkParameterIsNotNull(s, "s");
        Intrinsics.checkParameterIsNotNull(note, "note");

        // Every flag is false and the note comes from the caller. armanenNode, gothicNode,
        // medievalNode and both anglo-saxon factories route their leaf case here.
        return new ScriptNode(new NodeLabel(s, tp), note, false, false, false, false, 60, null);
    }

    /**
     * Creates a node of the given period with descendants.
     */
    public static final ScriptNode periodGroup(TimePeriod p, String s, final ScriptNode[] descendants) {
        // As in periodNode, the check uses the name timePeriod rather than the parameter name p.
        Intrinsics.checkParameterIsNotNull(p, "timePeriod");
        Intrinsics.checkParameterIsNotNull(s, "s");
        Intrinsics.checkParameterIsNotNull(descendants, "descendants");

        // This is the note-free group constructor with null as the third argument, the same call
        // that glagoliticNode, writingSystemNode and several other factories make inline with
        // their own periods.
        return new ScriptNode(new NodeLabel(s, p), descendants, null, false, false, false, false, 124, null);
    }

    /**
     * Creates a Latin node.
     */
    public static final ScriptNode plainGroup(String s, ScriptNode[] descendants, boolean reversed) {
        Intrinsics.checkParameterIsNotNull(s, "s");
        Intrinsics.checkParameterIsNotNull(descendants, "descendants");
        // plainGroup has no leaf path. Every plainGroup call in the trees has at least one child,
        // and its flag comes from the caller.
        return new ScriptNode(new NodeLabel(s, TimePeriods.latin()), descendants, reversed, false, false, false, 56, null);
    }

    /**
     * Same as the three-argument form; bit 4 of the mask makes the flag default to true.
     */
    public static ScriptNode plainGroup(String s, ScriptNode[] descendants, boolean reversed, int mask, Object o) {
        // Most plainGroup calls in the static block come through here with false and mask 4, so
        // they end up true.
        return plainGroup(s, descendants, (mask & 4) != 0 ? true : reversed);
    }

    /**
     * Creates a hieroglyphic node.
     */
    public static final ScriptNode writingSystemNode(String s, final ScriptNode... descendants) {
        Intrinsics.checkParameterIsNotNull(s, "s");
        Intrinsics.checkParameterIsNotNull(descendants, "descendants");

        // writingSystemNode always builds a group, even for an empty array. It heads most trees,
        // sometimes two or three layers deep, and it also builds derivedNode's resultingFrom
        // nodes.
        return new ScriptNode(new NodeLabel(s, TimePeriods.hieroglyphic()), descendants, null, false, false, false, false, 124, null);
    }

    /**
     * Creates a Phoenician node.
     */
    public static final ScriptNode ancientGroup(String s, ScriptNode... descendants) {
        // In each tree, ancientGroup takes exactly one child: a typedNode, or in one tree a
        // greekNode. The ones inside derivedNode's resultingFrom take none.
        Intrinsics.checkParameterIsNotNull(s, "s");
        Intrinsics.checkParameterIsNotNull(descendants, "descendants");

        // This always makes a group, even with no descendants, as in derivedNode's resultingFrom
        // nodes.
        return new ScriptNode(new NodeLabel(s, TimePeriods.phoenician()), descendants, null, false, false, false, false, 124, null);
    }

    /**
     * Looks up the glyphs for a character of an alphabet.
     * @param alphabet The alphabet
     * @param unicode The character
     * @return null if no glyphs are indexed for them
     */
    public static final Set<Glyph> findGlyphs(short alphabet, String unicode) {
        // A null unicode fails here before any lookup, and alphabet is a primitive short, so it
        // needs no check.
        Intrinsics.checkParameterIsNotNull(unicode, "unicode");

        // A fresh key is built on every call, so the lookup depends on AlphabetLetter's equals and
        // hashCode, not on identity.
        return glyphIndex.get(new AlphabetLetter<>(alphabet, unicode));
    }
}
