/*
 * Resolves image file names to URLs, preferring an explicit base, then the system property, then
 * the bundled asset folder.
 */
package unnamed

object ImageUrls {
    /** Where images are read from: the system property net.lorbetix.write.images, else the app's assets. */
    const val BASE_URL_PROPERTY = "net.lorbetix.write.images"

    /** [fileName] resolved against [base] (null: the setting); a blank name is no image. */
    @JvmStatic
    fun resolveDefault(fileName: String, base: String?): String? =
        if (fileName.isBlank()) null
        else UrlUtils.join(base ?: System.getProperty(BASE_URL_PROPERTY) ?: "file:///android_asset/images/", fileName)

    /** The Java form of the default argument: mask bit 2 takes the setting. */
    @JvmStatic
    fun resolveDefault(fileName: String, base: String?, mask: Int, marker: Any?): String? =
        resolveDefault(fileName, if (mask and 2 != 0) null else base)
}
