/*
 * The result is always the foreign symbol. text prefers the source's text and falls back to the
 * symbol's unicode when source is null. The extra constructor ignores its three optional
 * arguments, its mask and its marker.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

/** A symbol of the input that the target script has no letter for; its input text is kept. */
class ForeignSymbolEvent<S : SourceText>(override val source: S?, val foreign: TransliterationResult) :
    TransliterationSource<S?, TransliterationResult> {
    /** The Kotlin default-argument form: the three optional values keep their defaults. */
    constructor(source: S?, foreign: TransliterationResult, a: Any?, b: Any?, c: Any?, mask: Int, marker: DefaultConstructorMarker?) :
        this(source, foreign)

    override val result: TransliterationResult
        get() = foreign

    override val text: String
        get() = source?.text ?: foreign.unicode
}
