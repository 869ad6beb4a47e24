/*
 * Exercises the settings screen end to end: opens it from the main menu at a category, changes
 * list and switch preferences by tapping their rows, and checks that each change reaches the
 * store, the live UserPreferences and a WriteViewModel's converted output. The store's reads and
 * writes run off the main thread. For that reason await() alternates short looper idles with real
 * sleeps until a condition holds or about three seconds pass. click() finds a preference's adapter
 * position, scrolls it into view and taps the row, and choose() then picks the value's row in the
 * list dialog.
 */
package net.lorbetix.write;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceGroup;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.lorbetix.write.settings.PrefsActivity;
import net.lorbetix.write.settings.ui.PrefsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.UpgradeActivity;
import unnamed.UserPreferences;
import unnamed.WriteViewModel;

/** The settings screen, used as a user would: open it, change settings, meet the licence, leave it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Before
    public void setUp() throws ReflectiveOperationException {
        TestApp.reset();
    }

    @Test
    public void theMainScreensMenuOpensTheSettingsAtTheAskedCategory() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The menu click only queues the intent; the settings activity is then built by hand from
        // it with the category extra added.
        shadowOf(main).clickMenuItem(R.id.settings);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PrefsActivity.class.getName(), intent.getComponent().getClassName());

        PrefsActivity settings = Robolectric.buildActivity(PrefsActivity.class, intent.putExtra("category", "preview")).setup().get();
        idle();
        // Only rows overlapping the list's visible height are returned, so a category scrolled
        // past is missing from the titles.
        List<TextView> titles = visibleTitles(fragment(settings));
        List<String> shown = new ArrayList<>();
        TextView colours = null;
        for (TextView title : titles) {
            shown.add(title.getText().toString());
            if (title.getText().toString().equals(settings.getString(R.string.preview_colors))) {
                colours = title;
            }
        }
        // Scrolled down to the preview's category; the first category went out of sight.
        assertTrue(shown.toString(), colours != null);
        assertFalse(shown.toString(), shown.contains(settings.getString(R.string.settings_conversion)));
        assertEquals(ContextCompat.getColor(settings, R.color.settings_category_title), colours.getCurrentTextColor());
        // The category title is 12sp: 12 times scaledDensity, e.g. 24 px at a scaled density of 2,
        // within 0.01.
        assertEquals(12f * settings.getResources().getDisplayMetrics().scaledDensity, colours.getTextSize(), 0.01f);
        assertEquals(Typeface.BOLD, colours.getTypeface().getStyle());
        // The main screen counted one screen action, the settings another.
        assertEquals(2, settings.getSharedPrefs().getInt("APP_SCREEN_ACTIONS", 0));
    }

    @Test
    public void eachSettingReachesTheStoreAndTheMainScreensConversionFollows() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        WriteViewModel writer = new WriteViewModel(app);
        // An observer keeps the output LiveData active, so its value is updated while no screen
        // observes it.
        writer.getOutput().observeForever(output -> { });
        writer.setInput("hello 12, my");
        // Baseline before any setting changes: the digits and the comma pass through unchanged.
        await(() -> "ᎲᎡᎸᎸᎣ 12, ᎹᎥ".equals(output(writer)));

        PrefsActivity settings = Robolectric.buildActivity(PrefsActivity.class).setup().get();
        PrefsFragment fragment = fragment(settings);
        // Picks value 51 in the primlang dialog; the live settings must then report it as the
        // selected language.
        choose(fragment, "primlang", "51");
        await(() -> settings(settings).selectedLanguage() == 51);
        click(fragment, "convert_numbers");
        // Turning convert_numbers on makes supports(51) true, and the output that follows has the
        // digits converted.
        await(() -> settings(settings).supports((short) 51));
        // Each switch writes its own key.
        assertFalse(settings(settings).blockedLanguages().contains((short) 51));
        await(() -> "ᎲᎡᎸᎸᎣ ᏔᎵᏚ, ᎹᎥ".equals(output(writer)));

        // Turning special_chars on puts 51 into blockedLanguages, and the comma drops out of the
        // output.
        click(fragment, "special_chars");
        await(() -> settings(settings).blockedLanguages().contains((short) 51));
        await(() -> "ᎲᎡᎸᎸᎣ ᏔᎵᏚ ᎹᎥ".equals(output(writer)));
        // A non-empty store file shows the changes were written to disk, not only held in memory.
        assertTrue(new File(app.getFilesDir(), "datastore/user_preferences.preferences_pb").length() > 0);

        // The preview's colours are plain preferences; the settings screen's text colour default is the code's.
        assertEquals(0xFF333333, writer.getTextColor());
        // Read right after choose() with no await(), so this value must be visible once the main
        // looper has idled.
        choose(fragment, "background_color", "#000000");
        assertEquals(0xFF000000, writer.getBackgroundColor());
    }

    @Test
    public void aPremiumSeparatorIsRefusedWithTheUpgradeOfferWhileUnlockedLabelsStillPass() throws InterruptedException {
        PrefsActivity settings = Robolectric.buildActivity(PrefsActivity.class).setup().get();
        PrefsFragment fragment = fragment(settings);
        // Waits for the first settings load, because the separator check below reads the live
        // value.
        await(() -> settings(settings) != null);
        // middle_dot is refused: the tap starts the upgrade offer and the list preference keeps
        // space.
        choose(fragment, "pref_key_word_separator", "middle_dot");
        Intent offer = shadowOf(settings).getNextStartedActivity();
        assertEquals(UpgradeActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals("space", ((ListPreference) fragment.findPreference("pref_key_word_separator")).getValue());
        idle();
        // After idling, the stored separator is still space, so the refused value never reached
        // the store.
        assertEquals("space", settings(settings).wordSeparator().toPreferenceValue());

        // With no unlock key in the preferences, this label is refused for language 0.
        assertFalse(settings.isFeatureAllowed((short) 0, "Ꮝ"));
        // Unlocking is a boolean under "unlocked-" plus the label; commit() writes synchronously,
        // so the next check already sees it.
        settings.getSharedPrefs().edit().putBoolean("unlocked-Ꭶ", true).commit();
        assertTrue(settings.isFeatureAllowed((short) 0, "Ꭶ"));
    }

    @Test
    public void backAndHomeCloseTheSettings() {
        PrefsActivity home = Robolectric.buildActivity(PrefsActivity.class).setup().get();
        shadowOf(home).clickMenuItem(android.R.id.home);
        assertTrue(home.isFinishing());

        PrefsActivity back = Robolectric.buildActivity(PrefsActivity.class).setup().get();
        // A full down-then-up pair is sent, as a real key press would be.
        back.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        back.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(back.isFinishing());
    }

    private static PrefsFragment fragment(PrefsActivity settings) {
        return (PrefsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static UserPreferences settings(PrefsActivity settings) {
        // Null until the store's first read has reached the live data, which is why some tests
        // first await a non-null value.
        return settings.getViewModel().getSettingsLive().getValue();
    }

    private static String output(WriteViewModel writer) {
        // Gives null while the output has no value yet, so await() keeps polling instead of
        // throwing.
        return writer.getOutput().getValue() == null ? null : writer.getOutput().getValue().getOutput();
    }

    private static void idle() {
        // Advances the main looper by 50 ms per call; await() may call it up to 300 times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Waits for the store's writes and reads (they run off the main thread). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of 50 ms of looper time plus 10 ms of real sleep; the final assert
        // turns a timeout into a plain test failure.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Taps the row of preference [key]. */
    private static void click(PrefsFragment fragment, String key) {
        RecyclerView list = fragment.getListView();
        // A preference list's adapter implements PreferencePositionCallback, which maps a key to
        // its row position.
        int position = ((PreferenceGroup.PreferencePositionCallback) list.getAdapter()).getPreferenceAdapterPosition(key);
        // Scrolling first makes the row bound, because findViewHolderForAdapterPosition gives null
        // for a row that is not laid out.
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Taps list preference [key], then [value] in its dialog. */
    private static void choose(PrefsFragment fragment, String key, String value) {
        click(fragment, key);
        int index = ((ListPreference) fragment.findPreference(key)).findIndexOfValue(value);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
        idle();
    }

    private static List<TextView> visibleTitles(PrefsFragment fragment) {
        RecyclerView list = fragment.getListView();
        List<TextView> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row counts when any part of it lies between 0 and the list's height and it has a
            // title TextView.
            if (row.getBottom() > 0 && row.getTop() < list.getHeight() && row.findViewById(android.R.id.title) instanceof TextView) {
                titles.add((TextView) row.findViewById(android.R.id.title));
            }
        }
        return titles;
    }
}
