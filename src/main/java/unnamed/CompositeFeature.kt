/*
 * The inner result defaults to the parent feature unless an implementer overrides it.
 */
package unnamed

/** A sound derived from another one, its [parent], to which it degrades. */
interface CompositeFeature : Feature, SymbolSet {
    val parent: Feature

    override val inner: TransliterationResult
        get() = parent
}
