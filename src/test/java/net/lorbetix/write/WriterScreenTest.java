/*
 * Drives MainActivity through Robolectric the way a user would. Each test starts the screen, types
 * into the input or sends an intent, and then polls with waitFor until the conversion, which runs
 * off the main thread, shows up on the cards of the writer list. The helpers take the output card
 * from list position 0 and the speech card from position 1. They read dropdown rows straight from
 * the spinner adapter, and they open popup menus by finding the ListView inside the latest popup
 * window. setUp clears the shared singletons first, so no test sees an earlier test's application
 * or database.
 */
package net.lorbetix.write;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import net.lorbetix.write.list.CharacterListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

import unnamed.OutputCardHolder;
import unnamed.PreferenceTextFragment;
import unnamed.TransliterationCardHolder;
import unnamed.TreeDropdownAdapter;
import unnamed.UpgradeActivity;
import unnamed.WriteViewModel;

/** The writer screen used as a user uses it: typing, sharing, the dropdowns, the cards and their menus. */
@RunWith(RobolectricTestRunner.class)
public class WriterScreenTest {
    static final String MA = "\u13b9\u13a0", TA = "\u13e8\u13a0"; // "ma" and "ta" in the Cherokee syllabary

    @Before
    public void setUp() throws ReflectiveOperationException {
        // This must run before any activity is built. Otherwise the new activity would pick up
        // singletons still tied to an earlier test's application.
        TestApp.reset();
    }


    @Test
    public void typedTextShowsItsOutputLive() {
        MainActivity activity = start(new Intent());
        // Before any typing, the output card is bound with empty text and there is no speech card
        // at position 1.
        assertEquals("", outputText(activity));
        assertNull(speechCard(activity));
        type(activity, "ma");
        // converted off the main thread: the result comes back later
        assertNull(activity.getViewModel().getOutput().getValue());
        waitFor(() -> MA.equals(outputText(activity)));
        // The speech card shows the typed Latin text, not the converted syllabary.
        assertEquals("ma", speechCard(activity).transliterationView.getText().toString());
    }

    @Test
    public void sharedTextBecomesTheInput() {
        // setup() drives the activity all the way to resumed, so the shared text has already been
        // handed in when waitFor starts polling.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, send("ma")).setup();
        MainActivity activity = controller.get();
        waitFor(() -> MA.equals(outputText(activity)));
        assertEquals("ma", input(activity).getText().toString());
        // newIntent delivers a second share to the running activity, and that share must replace
        // the input.
        controller.newIntent(send("ta"));
        waitFor(() -> TA.equals(outputText(activity)));
        // An empty shared text must leave the earlier input as it is. Idling the looper first lets
        // any handling of this intent run before the check.
        controller.newIntent(send(""));
        ShadowLooper.idleMainLooper();
        assertEquals("ta", input(activity).getText().toString());
    }

    @Test
    public void dropdownsChooseTheScriptsAndKeepTheChoice() {
        MainActivity activity = start(new Intent());
        Spinner from = activity.findViewById(R.id.spinner_from), to = activity.findViewById(R.id.spinner_to);
        // The prefixes are read from views the adapter builds on demand, so they are checked
        // without ever opening the spinner.
        assertEquals("\u250c\u251c\u2514", prefix(from, 0) + prefix(from, 1) + prefix(from, from.getCount() - 1));
        assertEquals("\u13a7\u250c\u2514", prefix(to, 0) + prefix(to, 1) + prefix(to, 2));
        // Target row 1 has no lock icon and row 2 does. The test picks row 2 below to show that
        // the choice is refused.
        assertEquals(View.GONE, lock(to, 1).getVisibility());
        assertEquals(View.VISIBLE, lock(to, 2).getVisibility());

        // the empty card names the stored target and offers its alphabet, and follows a new target with no text
        assertEquals("Cherokee", cardTitle(activity));
        assertEquals(View.VISIBLE, outputCard(activity).itemView.findViewById(R.id.btn_expl).getVisibility());
        to.setSelection(1);
        waitFor(() -> "Cree syllabics".equals(cardTitle(activity)));
        type(activity, "tanisi");
        waitFor(() -> "ᑕᓂᓯ".equals(outputText(activity)));
        // Row 2 is the locked one: selecting it starts the upgrade offer, and the spinner falls
        // back to row 1.
        to.setSelection(2);
        waitFor(() -> to.getSelectedItemPosition() == 1);
        assertStarted(activity, UpgradeActivity.class);

        // A fresh activity reads the stored choice, so its target spinner comes back on row 1
        // instead of the default.
        MainActivity again = start(new Intent());
        Spinner kept = again.findViewById(R.id.spinner_to);
        waitFor(() -> kept.getSelectedItemPosition() == 1);
    }

    @Test
    public void textSizeButtonsAndDoubleTapStayWithinBounds() {
        MainActivity activity = start(new Intent());
        type(activity, "ma");
        waitFor(() -> MA.equals(outputText(activity)));
        OutputCardHolder card = outputCard(activity);
        TextView text = card.getItemView();
        // Pixels per sp are derived from the starting size, which the test takes to be 24 sp, so
        // later sizes can be compared in sp. One decrease gives 20 sp, a double tap then gives 25
        // sp, twelve increases stop at 64 sp, and a double tap at 64 sp stays at 64 sp.
        float sp = text.getTextSize() / 24f;
        card.itemView.findViewById(R.id.text_size_decrease).performClick();
        assertEquals(20 * sp, text.getTextSize(), 0.01);
        doubleTap(text);
        assertEquals(25 * sp, text.getTextSize(), 0.01);
        // Twelve taps starting from 25 sp run well past any size reached before the limit, so the
        // 64 sp checked next shows the upper bound holds and the extra taps are ignored.
        for (int i = 0; i < 12; i++) card.itemView.findViewById(R.id.text_size_increase).performClick();
        assertEquals(64 * sp, text.getTextSize(), 0.01);
        // A double tap made while at the cap must not push the size past it.
        doubleTap(text);
        assertEquals(64 * sp, text.getTextSize(), 0.01);
    }

    @Test
    public void favouriteIsStoredAndFoundAgain() throws Exception {
        MainActivity activity = start(new Intent());
        type(activity, "ma");
        waitFor(() -> MA.equals(outputText(activity)));
        View box = outputCard(activity).itemView.findViewById(R.id.checkbox);
        // Ticking the box stores a favourite through the DAO, so the test polls the stored count
        // instead of reading it at once.
        box.performClick();
        WriteViewModel vm = activity.getViewModel();
        waitFor(() -> favourites(vm, "ma") == 1);
        type(activity, "ta");
        // Waiting on the output as well makes sure the unchecked box belongs to the new text and
        // not to the card as it was last bound.
        waitFor(() -> !checkBox(activity).isChecked() && TA.equals(outputText(activity)));
        type(activity, "ma");
        // Typing the stored text again must find the favourite and tick the box.
        waitFor(() -> checkBox(activity).isChecked());
    }

    @Test
    public void overflowMenuCopiesSharesAndExplainsWhileLockedItemsStayLocked() {
        MainActivity activity = start(new Intent());
        type(activity, "ma");
        waitFor(() -> MA.equals(outputText(activity)));
        // The overflow menu is a popup window. Idling the looper lets it show before popupList
        // looks for it.
        outputCard(activity).moreButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("Copy", "Share", "Full screen"), titles(popupList()));
        pick("Copy");
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals(MA, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        outputCard(activity).moreButton.performClick();
        ShadowLooper.idleMainLooper();
        pick("Share");
        // Choosing Share opens a submenu in a new popup, which popupList finds again through the
        // latest popup window.
        assertEquals(List.of("Text"), titles(popupList()));
        pick("Text");
        // The shared text is wrapped in a chooser intent, so the actual send intent is read from
        // its EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(MA, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // The action button opens the character list and passes the output's spans as a string
        // array.
        outputCard(activity).actionButton.performClick();
        Intent letters = assertStarted(activity, CharacterListActivity.class);
        assertArrayEquals(new String[] {MA}, letters.getStringArrayExtra("net.lorbetix.write.native.american.SPANS_STRINGS"));

        ImageButton speechMenu = speechCard(activity).getMenuButton();
        // The speech card's menu button shows the locked icon. Tapping it leads to the upgrade
        // offer instead of opening a menu.
        assertEquals(R.drawable.ic_card_locked, shadowOf(speechMenu.getDrawable()).getCreatedFromResId());
        speechMenu.performClick();
        assertStarted(activity, UpgradeActivity.class);
    }

    @Test
    public void fullScreenPreviewOffersTheUpgradeOnceThenShowsTheTextInTheChosenColours() {
        MainActivity activity = start(new Intent());
        type(activity, "ma");
        waitFor(() -> MA.equals(outputText(activity)));
        outputCard(activity).moreButton.performClick();
        ShadowLooper.idleMainLooper();
        // The first Full screen pick starts the upgrade offer. The second pick opens the preview
        // and starts no activity.
        pick("Full screen");
        assertStarted(activity, UpgradeActivity.class);
        outputCard(activity).moreButton.performClick();
        ShadowLooper.idleMainLooper();
        pick("Full screen");
        assertNull(shadowOf(activity).getNextStartedActivity());

        View preview = preview(activity).requireView();
        TextView text = preview.findViewById(R.id.text);
        assertEquals(MA, text.getText().toString());
        // Before any colour choice, the preview's background is white.
        assertEquals(Color.WHITE, ((ColorDrawable) text.getBackground()).getColor());
        Toolbar toolbar = preview.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.set_colors, 0);
        AlertDialog colours = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the second colour entry, which the checks below show gives white text on a black
        // background.
        colours.getListView().performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        assertEquals(Color.BLACK, ((ColorDrawable) text.getBackground()).getColor());
        assertEquals(Color.WHITE, text.getCurrentTextColor());
        // The spans toggle opens the settings activity, which is checked by its class name.
        toolbar.getMenu().performIdentifierAction(R.id.toggle_spans, 0);
        assertEquals("net.lorbetix.write.settings.PrefsActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // opened again, the preview keeps the chosen text colour
        preview(activity).dismiss();
        outputCard(activity).moreButton.performClick();
        ShadowLooper.idleMainLooper();
        pick("Full screen");
        assertEquals(Color.WHITE, ((TextView) preview(activity).requireView().findViewById(R.id.text)).getCurrentTextColor());
    }

    @Test
    public void playButtonSpeaksInTheLanguagesLocaleElseTheSoundsAndASecondTapStops() {
        // At first only US English has a voice, so the Cherokee text cannot be spoken in its own
        // locale.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        MainActivity activity = start(new Intent());
        type(activity, "ma");
        waitFor(() -> speechCard(activity) != null);
        TransliterationCardHolder card = speechCard(activity);
        ImageButton play = card.itemView.findViewById(R.id.speech_play);
        play.performClick();
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The shadow engine never reports that it is ready by itself. Calling onInit with SUCCESS
        // lets the card go on and speak, and the loop that follows runs main-thread tasks until
        // the card marks itself as playing.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        while (!card.isPlaying) shadowOf(Looper.getMainLooper()).runOneTask();
        // no Cherokee voice: the sounds, in the voice there is
        assertEquals("ma", tts.getLastSpokenText());
        assertEquals(Locale.US, tts.getCurrentLanguage());
        // While it is playing, the button shows the play-to-stop drawable.
        assertEquals(R.drawable.ic_play_to_stop, shadowOf(play.getDrawable()).getCreatedFromResId());
        play.performClick();
        // A second tap stops the engine right away and clears isPlaying before the looper runs
        // anything.
        assertTrue(tts.isStopped());
        assertFalse(card.isPlaying);
        ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.ic_stop_to_play, shadowOf(play.getDrawable()).getCreatedFromResId());
        // Once a Cherokee voice is added, the next play speaks the syllabary itself in that
        // locale.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("chr"));
        play.performClick();
        while (!card.isPlaying) shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(MA, tts.getLastSpokenText());
        assertEquals("chr", tts.getCurrentLanguage().getLanguage());
    }

    @Test
    public void upgradeOpensTheOfferAndTheStandInSellsNothing() {
        MainActivity activity = start(new Intent());
        shadowOf(activity).clickMenuItem(R.id.upgrade);
        Intent offer = assertStarted(activity, UpgradeActivity.class);
        UpgradeActivity upgrade = Robolectric.buildActivity(UpgradeActivity.class, offer).setup().get();
        // The purchase button leaves no purchase value in either the upgrade view model or the
        // main one.
        upgrade.findViewById(R.id.btn_upgrade).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(upgrade.getViewModel().getPurchase().getValue());
        assertNull(activity.getViewModel().getPurchase().getValue());
    }

    @Test
    public void trimMemoryKeepsTheScreenWorking() {
        MainActivity activity = start(new Intent());
        // TRIM_MEMORY_COMPLETE is the strongest trim level. Conversion must still work after it.
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE);
        type(activity, "ma");
        waitFor(() -> MA.equals(outputText(activity)));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).contains("panel_state"));
    }

    // helpers

    static MainActivity start(Intent intent) {
        // setup() creates, starts and resumes the activity. The wait then covers the settings the
        // view model loads later, which every test assumes are present.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitFor(() -> activity.getViewModel().getSettingsLive().getValue() != null);
        return activity;
    }

    /**
     * Polls for up to ten seconds. Each round advances the main looper clock by 50 ms and runs the
     * tasks that fall due, then checks the condition, then sleeps 10 ms so that background threads
     * can post their results. When the deadline passes, the test fails with "timed out".
     */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static Intent send(String text) {
        // Builds the same kind of intent another app sends when it shares plain text.
        return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
    }

    static EditText input(MainActivity activity) {
        return activity.findViewById(R.id.input);
    }

    static void type(MainActivity activity, String text) {
        input(activity).setText(text);
    }

    /**
     * Returns null while the row at that position is not laid out. This lets waitFor conditions
     * see null until the list has bound the row.
     */
    static RecyclerView.ViewHolder row(MainActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.writer_list);
        return list.findViewHolderForAdapterPosition(position);
    }

    static OutputCardHolder outputCard(MainActivity activity) {
        return (OutputCardHolder) row(activity, 0);
    }

    static String outputText(MainActivity activity) {
        OutputCardHolder card = outputCard(activity);
        // Returns null while no output card is bound. A check such as MA.equals(...) treats that
        // as not yet matched.
        return card == null ? null : card.getItemView().getText().toString();
    }

    static String cardTitle(MainActivity activity) {
        return ((TextView) outputCard(activity).itemView.findViewById(R.id.title)).getText().toString();
    }

    static TransliterationCardHolder speechCard(MainActivity activity) {
        RecyclerView.ViewHolder row = row(activity, 1);
        // If row 1 is absent or is another kind of holder, the result is null.
        return row instanceof TransliterationCardHolder ? (TransliterationCardHolder) row : null;
    }

    static android.widget.CheckBox checkBox(MainActivity activity) {
        return outputCard(activity).itemView.findViewById(R.id.checkbox);
    }

    static int favourites(WriteViewModel vm, String input) {
        try {
            // Runs the DAO query on its own thread and blocks on get(), so the database is never
            // read from the main thread. Any failure becomes an assertion error.
            return Executors.newSingleThreadExecutor()
                    .submit(() -> vm.favoritesDao().findFavorites((short) 511, (short) 51, input).size()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static View dropDown(Spinner spinner, int position) {
        // Passing null as the view to reuse makes the adapter build a fresh dropdown row on each
        // call.
        return ((TreeDropdownAdapter) spinner.getAdapter()).getDropDownView(position, null, spinner);
    }

    static String prefix(Spinner spinner, int position) {
        return ((TextView) dropDown(spinner, position).findViewById(R.id.dropdown_prefix)).getText().toString();
    }

    static View lock(Spinner spinner, int position) {
        return dropDown(spinner, position).findViewById(R.id.lock_or_wrench);
    }

    static void doubleTap(View view) {
        // Sends down, up, down, up at t, t+50, t+100 and t+150 ms, all at point (10, 10). The down
        // time is t for the first tap and t+100 for the second, because i / 2 is 0 for the first
        // pair and 1 for the second.
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            long down = t + (i / 2) * 100;
            view.dispatchTouchEvent(MotionEvent.obtain(down, t + i * 50, actions[i], 10, 10, 0));
        }
    }

    static ListView popupList() {
        // The popup's content view wraps the list, so the ListView is searched for within its
        // tree.
        return findList(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
    }

    /**
     * A depth-first search that returns the first ListView it finds, or null when the tree has
     * none.
     */
    static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        // Each item is turned into a string with String.valueOf, and the tests compare those
        // strings with the menu titles.
        for (int i = 0; i < list.getAdapter().getCount(); i++) titles.add(String.valueOf(list.getAdapter().getItem(i)));
        return titles;
    }

    /** Taps the item titled {@code title} in the menu on screen. */
    static void pick(String title) {
        ListView list = popupList();
        int position = titles(list).indexOf(title);
        // performItemClick gets the row view, position and id the way a real tap would supply
        // them. The looper is then idled so the click's effects run before the next check.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        ShadowLooper.idleMainLooper();
    }

    static Intent assertStarted(MainActivity activity, Class<?> type) {
        // getNextStartedActivity removes the intent it returns. Each started activity can
        // therefore be asserted only once, and the next call sees the one after it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static PreferenceTextFragment preview(MainActivity activity) {
        // The preview is found by its type among the activity's fragments. If there is none, the
        // test fails.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PreferenceTextFragment) return (PreferenceTextFragment) fragment;
        }
        throw new AssertionError("no preview");
    }
}
