/*
 * Exposes two string resource ids as static fields for Java callers.
 */
package unnamed

import net.lorbetix.write.R

object LicenseStrings {
    @JvmField
    val missingLicense = R.string.license_missing

    @JvmField
    val titleRes = R.string.licenses_title
}
