/*
 * Hands Java callers the string resource stored on a pronunciation ordinal.
 */
package unnamed

object LabelResources {
    @JvmStatic
    fun getStringRes(ordinal: Pronunciation.Ordinal): Int = ordinal.stringRes
}
