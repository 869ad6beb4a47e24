/*
 * Lets a tree dropdown row query its adapter; the host is held weakly, so it may be null or
 * cleared.
 */
package unnamed

import java.lang.ref.WeakReference

/** What a tree dropdown row reads from its adapter. */
interface TreeAdapterSource {
    fun isSelectable(): Boolean
    fun getViewType(): Int
    fun getHost(): WeakReference<FontRecord>?
    fun get(position: Int): LanguageOption
    fun getStyler(): TreeStyler
}
