/*
 * Forwards a style to a LetterHolder for Java callers.
 */
package unnamed

object LetterHolderStyles {
    @JvmStatic
    fun applyStyle(holder: LetterHolder, style: Int) {
        holder.setStyle(style)
    }
}
