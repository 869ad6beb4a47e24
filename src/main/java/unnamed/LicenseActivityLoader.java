/*
 * When a task completes, fills the license screen. It picks the package whose resources to use,
 * inflates that package's layout by name and finds its scroll and text views. It then chooses the
 * license text from a task result, a loader, or a missing-license string, and restores a saved
 * scroll position. Layout and view IDs are looked up by name through activity.F, so those names
 * must exist in the chosen package.
 */
package unnamed;

import com.google.android.gms.oss.licenses.OssLicensesActivity;

public final class LicenseActivityLoader implements TaskCompletionListener {

    public final OssLicensesActivity activity;

    public LicenseActivityLoader(OssLicensesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(TaskListener license) {

        // Stops before touching views or resources of an activity that is already going away.
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        String pkgName = activity.getPackageName();

        // When the G0 value reports success, its result names the package; otherwise the
        // activity's own package name is used.
        String libraryName =
                ((OssLicensesActivity.G0(activity)).isSuccessful())
                        ? OssLicensesActivity.G0(activity).getResult()
                        : pkgName;

        OssLicensesActivity.I0(activity);
        // F must be assigned here, because every lookup below reads F.resources and F.packageName.
        activity.F = PackageResourcesLoader.load(activity, libraryName);
        OssLicensesActivity.I0(activity);
        // getIdentifier returns 0 for a missing name, and getXml(0) then throws
        // Resources.NotFoundException.
        activity.setContentView(
                activity.getLayoutInflater().inflate(
                        activity.F.resources.getXml(
                                activity.F.resources.getIdentifier(
                                        "libraries_social_licenses_license_activity",
                                        "layout",
                                        activity.F.packageName)),
                        null,
                        false));
        OssLicensesActivity.I0(activity);
        OssLicensesActivity.E0(
                activity,
                activity.findViewById(
                        activity.F.resources.getIdentifier(
                                "license_activity_scrollview",
                                "id",
                                activity.F.packageName)));

        OssLicensesActivity.I0(activity);
        OssLicensesActivity.F0(
                activity,
                activity.findViewById(
                        activity.F.resources.getIdentifier(
                                "license_activity_textview",
                                "id",
                                activity.F.packageName)));

        // A successful J0 result is stored as the license text first.
        if (OssLicensesActivity.J0(activity).isSuccessful()) {
            OssLicensesActivity.H0(
                    activity,
                    OssLicensesActivity.J0(activity).getResult());
        }

        // The loader is tried only when the text is still null or empty after the step above.
        if (OssLicensesActivity.K0(activity) == null
                || OssLicensesActivity.K0(activity).isEmpty()) {
            OssLicensesActivity.H0(
                    activity,
                    LicenseTextLoader.load(activity, OssLicensesActivity.L0(activity)));
        }

        // Only null triggers the missing-license string; an empty string from the loader is shown
        // as it is.
        if (OssLicensesActivity.K0(activity) == null) {
            OssLicensesActivity.H0(
                    activity,
                    activity.getString(
                            LicenseStrings.missingLicense));
        }

        OssLicensesActivity.M0(activity).setText(OssLicensesActivity.K0(activity));

        // A nonzero N0 value means there is a position to restore. Posting defers the restore to a
        // later message on the view's thread instead of running it now.
        if (OssLicensesActivity.N0(activity) != 0) {
            OssLicensesActivity.O0(activity).post(
                    new ScrollPositionRestorer(this));
        }
    }
}
