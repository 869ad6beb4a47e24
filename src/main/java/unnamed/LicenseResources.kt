package unnamed

import android.content.res.Resources

/** The resources of the package that holds the licence screen's layout. */
class LicenseResources(@JvmField val resources: Resources, @JvmField val packageName: String)
