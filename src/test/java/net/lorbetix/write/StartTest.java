/*
 * Checks a cold start of the main activity. The ads configuration must be enabled and the main
 * views must exist. The window background must match the theme colour, and the open and
 * screen-action counters in the default shared preferences must rise by one per start. It also
 * runs StartApp with System.out captured and checks the printed screen.
 */
package net.lorbetix.write;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdsConfig;

/** The app starts as Android starts it, and the README's start command shows the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() throws ReflectiveOperationException {
        TestApp.reset();
    }

    @Test
    public void launcherStartsTheMainScreenAndCountsTheStarts() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MyApplication.onCreate ran initialize(), which starts the ads SDK the screens use.
        assertTrue(AdsConfig.instance.isEnabled());
        assertNotNull(activity.findViewById(R.id.writer_list));
        assertNotNull(activity.findViewById(R.id.advertisementContainer));
        assertEquals(ContextCompat.getColor(activity, R.color.window_background),
                ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor());
        // The counters start from zero after TestApp.reset(), so the first start reads 1.
        assertEquals(1, prefs.getInt("APP_OPEN_COUNT", 0));
        assertEquals(1, prefs.getInt("APP_SCREEN_ACTIONS", 0));

        // Building the activity again is a second start and takes both counters to 2.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(2, prefs.getInt("APP_OPEN_COUNT", 0));
        assertEquals(2, prefs.getInt("APP_SCREEN_ACTIONS", 0));
    }

    @Test
    public void startCommandPrintsTheMainScreensText() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Output is captured as UTF-8 and decoded the same way, so non-ASCII view text compares
        // intact.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            new StartApp().start();
        } finally {
            // Restored in finally, so a failing start does not leave later tests printing into the
            // buffer.
            System.setOut(out);
        }
        String text = printed.toString("UTF-8");
        // With no start property set, StartApp falls back to the launcher activity, which must be
        // MainActivity.
        assertTrue(text, text.startsWith("== net.lorbetix.write.MainActivity\n"));
        assertTrue(text, text.contains(RuntimeEnvironment.getApplication().getString(R.string.upgrade)));
    }
}
