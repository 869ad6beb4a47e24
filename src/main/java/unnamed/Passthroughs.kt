/*
 * Builds a Passthrough that pairs a code with a source and keeps the source's type.
 */
package unnamed

object Passthroughs {
    @JvmStatic
    fun <F> passthrough(code: Short, source: F): Passthrough<F> = Passthrough(code, source)
}
