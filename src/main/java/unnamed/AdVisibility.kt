/*
 * Value pair of two flags; as a data class it is equal to another when both flags match.
 */
package unnamed

/** Whether the keyboard card's ad is hidden, and whether the user chose that. */
data class AdVisibility(private val userSet: Boolean, private val hidden: Boolean) {
    fun isUserSet(): Boolean = userSet
    fun isHidden(): Boolean = hidden
}
