/*
 * Creates arrays with the same runtime element type as a given array, and rejects range ends past
 * a size.
 */
package unnamed

@Suppress("UNCHECKED_CAST")
fun <T> newArrayOfSameType(reference: Array<T>, size: Int): Array<T> {
    val clazz = reference.javaClass.componentType
    return java.lang.reflect.Array.newInstance(clazz, size) as Array<T>
}

internal fun checkRangeEnd(toIndex: Int, size: Int) {
    if (toIndex > size) throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
}
