/*
 * Joins a folder and a name, adding a slash only when the folder has no trailing one: "a/" and "b"
 * give "a/b", and so do "a" and "b".
 */
package unnamed

object UrlUtils {
    /** [name] in the folder [base]. */
    @JvmStatic
    fun join(base: String, name: String): String = if (base.endsWith("/")) base + name else "$base/$name"
}
