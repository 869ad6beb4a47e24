/*
 * Wraps a package's resources, together with its name, in a LicenseResources; for another package,
 * getResourcesForApplication throws PackageManager.NameNotFoundException when that package isn't
 * installed.
 */
package unnamed

import android.content.Context

object PackageResourcesLoader {
    /** The resources of [packageName]: this app's own, or another installed package's. */
    @JvmStatic
    fun load(context: Context, packageName: String): LicenseResources =
        if (packageName == context.packageName) LicenseResources(context.resources, packageName)
        else LicenseResources(context.packageManager.getResourcesForApplication(packageName), packageName)
}
