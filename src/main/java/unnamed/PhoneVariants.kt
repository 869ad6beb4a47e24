/*
 * Makes Phone variants of a base feature by adding one suffix character to the base's symbol. The
 * base becomes the parent and the flags are 0.
 */
package unnamed

/** Variants of a base sound: labialised and aspirated. */
object PhoneVariants {
    /**
     * The labial feature only supplies the description text; the symbol is always built from base.
     */
    @JvmStatic
    fun labialized(base: Feature, labial: Feature): Phone =
        Phone(base.unicode + "\u02b7", base, 0, "labialized " + labial.unicode)

    @JvmStatic
    fun aspirated(base: Feature, name: String): Phone = Phone(base.unicode + "\u02b0", base, 0, name)
}
