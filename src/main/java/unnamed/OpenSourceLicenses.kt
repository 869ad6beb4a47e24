package unnamed

import android.content.Context
import android.content.res.Resources
import android.view.View
import net.lorbetix.write.R

/** A finished task with its result. */
class CompletedTask<T>(private val result: T) : TaskListener<T> {
    override fun isSuccessful(): Boolean = true
    override fun isCancelled(): Boolean = false
    override fun getResult(): T = result
}

/** The resources of the package that holds the licence screen's layout. */
class LicenseResources(@JvmField val resources: Resources, @JvmField val packageName: String)

/** One entry of the licence list: its name, and where its text lies in res/raw/third_party_licenses. */
class License(val name: String, val offset: Int, val length: Int) {
    companion object {
        /**
         * The entry named [name] in res/raw/third_party_license_metadata ("offset:length name" a line); without a
         * name, all of them as one text.
         */
        @JvmStatic
        fun find(context: Context, name: String?): License? {
            val entries = context.resources.openRawResource(R.raw.third_party_license_metadata).bufferedReader().useLines { lines ->
                lines.filter { it.isNotBlank() }.map { line ->
                    val (position, title) = line.split(' ', limit = 2)
                    val (offset, length) = position.split(':').map { it.toInt() }
                    License(title, offset, length)
                }.toList()
            }
            if (name == null) {
                val last = entries.lastOrNull() ?: return null
                return License(context.getString(R.string.licenses_title), 0, last.offset + last.length)
            }
            return entries.firstOrNull { it.name == name }
        }
    }
}

object PackageResourcesLoader {
    /** The resources of [packageName]: this app's own, or another installed package's. */
    @JvmStatic
    fun load(context: Context, packageName: String): LicenseResources =
        if (packageName == context.packageName) LicenseResources(context.resources, packageName)
        else LicenseResources(context.packageManager.getResourcesForApplication(packageName), packageName)
}

object LicenseTextLoader {
    /** The text of [license], cut from res/raw/third_party_licenses; null for no entry. */
    @JvmStatic
    fun load(context: Context, license: License?): String? {
        license ?: return null
        val bytes = context.resources.openRawResource(R.raw.third_party_licenses).use { it.readBytes() }
        return String(bytes, license.offset, license.length, Charsets.UTF_8)
    }
}

object LicenseStrings {
    @JvmField
    val missingLicense = R.string.license_missing

    @JvmField
    val titleRes = R.string.licenses_title
}

/** Puts the licence text back where the user had scrolled it. */
class ScrollPositionRestorer(private val loader: LicenseActivityLoader) : Runnable {
    override fun run() {
        val activity = loader.activity
        val view: View? = com.google.android.gms.oss.licenses.OssLicensesActivity.O0(activity)
        view?.scrollTo(0, com.google.android.gms.oss.licenses.OssLicensesActivity.N0(activity))
    }
}
