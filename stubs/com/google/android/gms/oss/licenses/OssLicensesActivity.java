// Stand-in for Google Play services' open-source licences screen (not served here): it shows the licence
// text of one entry of the app's licence list (res/raw/third_party_licenses, indexed by
// res/raw/third_party_license_metadata); the app's LicenseActivityLoader builds its view.
package com.google.android.gms.oss.licenses;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.CompletedTask;
import unnamed.License;
import unnamed.LicenseActivityLoader;
import unnamed.LicenseResources;
import unnamed.TaskListener;

public class OssLicensesActivity extends AppCompatActivity {
    /** The extra naming the entry to show; without it the first entry of the list is shown. */
    public static final String EXTRA_LICENSE = "license";

    /** Where the screen's layout and the licence texts are read from. */
    public LicenseResources F;

    private License license;
    private TaskListener<String> resourcePackage;
    private TaskListener<String> licenseText;
    private String text;
    private TextView textView;
    private View scrollView;
    private int scrollPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        license = License.find(this, getIntent().getStringExtra(EXTRA_LICENSE));
        setTitle(license != null ? license.getName() : getString(unnamed.LicenseStrings.titleRes));
        if (savedInstanceState != null) {
            scrollPosition = savedInstanceState.getInt("scroll_pos");
        }
        resourcePackage = new CompletedTask<>(getPackageName());
        // Completes at once with null, whereas Play services' screen loads the entry's licence
        // text into this task.
        licenseText = new CompletedTask<>(null);
        new LicenseActivityLoader(this).onComplete(licenseText);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (scrollView != null) {
            outState.putInt("scroll_pos", scrollView.getScrollY());
        }
    }

    public static TaskListener<String> G0(OssLicensesActivity a) {
        return a.resourcePackage;
    }

    public static TaskListener<String> J0(OssLicensesActivity a) {
        return a.licenseText;
    }

    public static License I0(OssLicensesActivity a) {
        return a.license;
    }

    public static void E0(OssLicensesActivity a, View scrollView) {
        a.scrollView = scrollView;
    }

    public static void F0(OssLicensesActivity a, View textView) {
        a.textView = (TextView) textView;
    }

    public static void H0(OssLicensesActivity a, String text) {
        a.text = text;
    }

    public static String K0(OssLicensesActivity a) {
        return a.text;
    }

    public static License L0(OssLicensesActivity a) {
        return a.license;
    }

    public static TextView M0(OssLicensesActivity a) {
        return a.textView;
    }

    public static int N0(OssLicensesActivity a) {
        return a.scrollPosition;
    }

    public static View O0(OssLicensesActivity a) {
        return a.scrollView;
    }
}
