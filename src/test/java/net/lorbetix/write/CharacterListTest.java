/*
 * Drives CharacterListActivity through Robolectric as a user would with no licence. The list is
 * opened from an empty intent, from a text packed by DialogArgs, or from an EXTRA_ALPHABET extra,
 * and what is on screen is read back by walking the view tree for a given id. Every tap, menu
 * click and search is followed by idling the main looper, so that posted work has run before the
 * asserts. Where a tap leads is read from the next activity the application's shadow recorded as
 * started.
 */
package net.lorbetix.write;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.NavUtils;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import net.lorbetix.scrollindex.FastScrollIndex;
import net.lorbetix.write.keyboard.KeyboardHelpActivity;
import net.lorbetix.write.list.CharacterListActivity;
import unnamed.CharacterViewHolder;
import unnamed.DialogArgs;
import unnamed.UpgradeActivity;

/** The character list, used as a user uses it (no licence: the unpaid path). */
@RunWith(RobolectricTestRunner.class)
public class CharacterListTest {
    /**
     * The text a cell shows in place of a locked letter's glyph; tests compare cells with it
     * rather than with the hidden glyph.
     */
    static final String LOCK = "\uD83D\uDD12";
    /** Cherokee a and ga (free) and ha (with the upgrade), as the writer's output hands them. */
    private static final String CHEROKEE_TEXT = "\u13A0\u13A6\u13AD";

    @Before
    public void setUp() throws ReflectiveOperationException {
        TestApp.reset();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static CharacterListActivity start(Intent intent) {
        // setClass is applied to the given intent, so callers only supply extras. setup runs
        // create, start and resume, so the list is laid out before anything is read.
        return Robolectric.buildActivity(CharacterListActivity.class, intent.setClass(app(), CharacterListActivity.class)).setup().get();
    }

    private static Intent writerText(String text, short alphabet) {
        Bundle args = new Bundle();
        DialogArgs.putItems(args, new String[]{text}, new short[]{alphabet});
        return new Intent().putExtras(args);
    }

    private static RecyclerView list(CharacterListActivity a) {
        return a.findViewById(R.id.character_list);
    }

    /** The texts of the shown views with [id] under [root], top to bottom. */
    private static List<String> shown(View root, int id) {
        List<String> texts = new ArrayList<>();
        collect(root, id, texts);
        return texts;
    }

    private static void collect(View view, int id, List<String> texts) {
        // An invisible view ends the walk for all its children, so rows or panes that are hidden
        // are never collected. The depth-first order gives top to bottom for a vertical list.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == id && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, texts);
            }
        }
    }

    /** The first shown view with [id] whose text is [text]. */
    private static View find(View root, int id, String text) {
        // Unlike collect, this does not check visibility, so it can return a view under a hidden
        // parent. The first match in depth-first order wins, and null means there is none.
        if (root.getId() == id && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the letter cell showing [glyph]. */
    private static void tapLetter(CharacterListActivity a, String glyph) {
        View display = find(list(a), R.id.tv_display, glyph);
        // The glyph doubles as the failure message, so a missing cell names itself.
        assertNotNull(glyph, display);
        ((View) display.getParent()).performClick();
        idle();
    }

    private static Menu menu(CharacterListActivity a) {
        return ((Toolbar) a.findViewById(R.id.toolbar)).getMenu();
    }

    private static Intent next() {
        // Each call takes one started intent off the shadow, so repeated calls step through the
        // activities in the order they started and give null once none is left.
        return shadowOf(app()).getNextStartedActivity();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Searches [query] and waits for a row titled [title], when given, from the word database. */
    private static void search(CharacterListActivity a, String query, String title) throws InterruptedException {
        MenuItem search = menu(a).findItem(R.id.menu_search_view);
        // The SearchView is the action view of the menu item, and it is expanded before the query
        // is set. With submit false, setQuery changes the query text without submitting it.
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery(query, false);
        idle();
        // Polls up to 50 times with 20 ms sleeps, about one second in all, idling each time so
        // rows posted back from the word database get bound. With a null title the loop never runs
        // and only the single idle above applies.
        for (int i = 0; i < 50 && title != null && !shown(list(a), R.id.tv_title_letter).contains(title); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    private static String title(CharacterListActivity a) {
        return a.getSupportActionBar().getTitle().toString();
    }

    @Test
    public void opensAnAlphabetOrTheWritersLettersAndSwitchesBetweenThem() {
        // no extras: the English letters, in sections the index names
        CharacterListActivity a = start(new Intent());
        assertEquals("English letters", title(a));
        // English lists each letter as its capital and then its small form, so the first four
        // cells are A, a, B, b.
        assertEquals(Arrays.asList("A", "a", "B", "b"), shown(list(a), R.id.tv_display).subList(0, 4));
        assertEquals(View.VISIBLE, a.findViewById(R.id.fastscroll_seg_indicator).getVisibility());

        // the letters of a text, as the writer's explain button hands them over
        CharacterListActivity text = start(writerText(CHEROKEE_TEXT, (short) 51));
        assertEquals("Cherokee syllabary", title(text));
        assertEquals(CHEROKEE_TEXT, text.getSupportActionBar().getSubtitle().toString());
        // The text's third letter comes with the upgrade, so on the unpaid path its cell shows
        // LOCK. A text's list has no section index, which is why the indicator is GONE.
        assertEquals(Arrays.asList("\u13A0", "\u13A6", LOCK), shown(list(text), R.id.tv_display));
        assertEquals(View.GONE, text.findViewById(R.id.fastscroll_seg_indicator).getVisibility());

        // the switch shows the whole alphabet, vowels first, and back
        assertTrue(menu(text).findItem(R.id.menu_changes).isVisible());
        // The same menu item toggles: the first click shows the whole alphabet with its index, and
        // the second brings back the text's three cells.
        shadowOf(text).clickMenuItem(R.id.menu_changes);
        idle();
        assertEquals(Arrays.asList("\u13A0", "\u13A1", "\u13A2", "\u13A3", "\u13A4", "\u13A5"), shown(list(text), R.id.tv_display).subList(0, 6));
        assertEquals(View.VISIBLE, text.findViewById(R.id.fastscroll_seg_indicator).getVisibility());
        shadowOf(text).clickMenuItem(R.id.menu_changes);
        idle();
        assertEquals(3, shown(list(text), R.id.tv_display).size());
    }

    @Test
    public void theIndexScrollsToItsSectionsAndFollowsTheList() {
        CharacterListActivity a = start(new Intent());
        FastScrollIndex index = a.findViewById(R.id.fastscroll_seg_indicator);
        // 26 sections, A to Z: touch K's
        float slot = (index.getHeight() - index.getPaddingTop() - index.getPaddingBottom()) / 26f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point make a tap; x of 5 keeps the touch inside the index's
        // width.
        index.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, index.getPaddingTop() + slot * 10.5f, 0));
        index.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, index.getPaddingTop() + slot * 10.5f, 0));
        idle();
        assertEquals("K", shown(list(a), R.id.tv_display).get(0));

        list(a).scrollToPosition(20);
        idle();
        String top = shown(list(a), R.id.tv_display).get(0);
        // After a plain scroll the index follows the list: the top cell's first letter counted
        // from 'A' must be the active section, for example 10 when the top cell is "K".
        assertEquals(top.charAt(0) - 'A', index.getActiveSection());
    }

    @Test
    public void searchShowsMatchingLettersAndCollapsingRestoresTheList() {
        CharacterListActivity a = start(new Intent());
        MenuItem search = menu(a).findItem(R.id.menu_search_view);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("h", false);
        idle();
        // the list's own H and h, then the syllabics' h, named with its alphabet and locked as in its own list
        assertEquals(Arrays.asList("H", "h", LOCK), shown(list(a), R.id.tv_display));
        assertEquals(Arrays.asList("h", "h", "h \u00b7 Cree syllabics"), shown(list(a), R.id.tv_title_letter));
        assertEquals(View.GONE, a.findViewById(R.id.fastscroll_seg_indicator).getVisibility());

        tapLetter(a, LOCK);
        // A locked search result leads to the upgrade, just as it does in its own list.
        assertEquals(UpgradeActivity.class.getName(), next().getComponent().getClassName());

        ((SearchView) search.getActionView()).setQuery("zz", false);
        idle();
        // A query with no match gives a single message row instead of an empty list.
        assertEquals(Arrays.asList("No characters found"), shown(list(a), R.id.list_message));

        search.collapseActionView();
        idle();
        // Collapsing the search brings back the whole English list from its top, together with its
        // index.
        assertEquals(Arrays.asList("A", "a", "B", "b"), shown(list(a), R.id.tv_display).subList(0, 4));
        assertEquals(View.VISIBLE, a.findViewById(R.id.fastscroll_seg_indicator).getVisibility());
    }

    @Test
    public void searchAlsoListsTheTitlesTheWordDatabaseIsFilledWithAndTakesAnyText() throws InterruptedException {
        // a fresh install: the search that creates the word database waits for its words
        CharacterListActivity a = start(new Intent());
        // The query carries a stray double quote, and "OR" is searched below with no title to wait
        // for. Both must go through without failing, which is what "takes any text" means here.
        search(a, "hel\"", "hello");
        assertTrue(shown(list(a), R.id.tv_display).contains("hello"));
        search(a, "OR", null);

        // several words find a title; a free word opens its page under its title
        search(a, "a greeting", "hello");
        assertEquals(Arrays.asList("hello"), shown(list(a), R.id.tv_display));
        tapLetter(a, "hello");
        // The intent the tap started is used to build CharacterDetailActivity, so the page can be
        // checked as it would open.
        CharacterDetailActivity page = Robolectric.buildActivity(CharacterDetailActivity.class, next()).setup().get();
        assertEquals(Arrays.asList("hello"), shown(page.findViewById(R.id.pager), R.id.letter_detail_title));

        // a word with a letter that comes with the upgrade is locked, and offers it
        CharacterListActivity cherokee = start(new Intent().putExtra("EXTRA_ALPHABET", (short) 51));
        search(cherokee, "thank you", "wado");
        assertEquals(Arrays.asList(LOCK), shown(list(cherokee), R.id.tv_display));
        assertEquals(Arrays.asList("wado"), shown(list(cherokee), R.id.tv_title_letter));
        tapLetter(cherokee, LOCK);
        assertEquals(UpgradeActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aTappedLetterOpensItsDetailInThePagerOrBesideTheList() {
        CharacterListActivity a = start(new Intent());
        tapLetter(a, "B");
        Intent detail = next();
        assertEquals("net.lorbetix.write.CharacterDetailActivity", detail.getComponent().getClassName());
        // ARG_ITEM_IX is the tapped cell's position in the whole list: A, a, B puts B at 2. The
        // intent carries all 52 English letters, with their alphabets in a parallel array, each
        // 59.
        assertEquals(2, detail.getIntExtra("ARG_ITEM_IX", -1));
        String[] unicodes = detail.getStringArrayExtra("ARG_ITEM_LIST_UNICODES");
        assertEquals(52, unicodes.length);
        assertEquals("B", unicodes[2]);
        assertEquals(59, detail.getShortArrayExtra("ARG_ITEM_LIST_ALPHABETS")[2]);

        // a wide screen shows the detail beside the list
        RuntimeEnvironment.setQualifiers("w900dp-h600dp-land");
        CharacterListActivity wide = start(new Intent());
        tapLetter(wide, "b");
        assertEquals(null, next());
        View pane = wide.findViewById(R.id.item_detail_container);
        assertEquals(Arrays.asList("b"), shown(pane, R.id.letter_detail_glyph));
    }

    @Test
    public void anotherLanguageRetitlesTheListAndAPremiumOneOffersTheUpgrade() {
        CharacterListActivity a = start(new Intent());
        // The language spinner is a view inside the RecyclerView, so it is looked up through the
        // list, and it is looked up again after each change.
        Spinner languages = (Spinner) list(a).findViewById(R.id.list_language_spinner);
        List<String> choices = new ArrayList<>();
        for (int i = 0; i < languages.getCount(); i++) {
            choices.add(languages.getItemAtPosition(i).toString());
        }
        assertEquals(Arrays.asList("English letters", "Cherokee syllabary", "Cree syllabics", "Syllabics"), choices);

        languages.setSelection(2);
        idle();
        assertEquals("Cree syllabics", title(a));
        assertEquals("\u1401", shown(list(a), R.id.tv_display).get(0));

        languages = (Spinner) list(a).findViewById(R.id.list_language_spinner);
        // Position 3 is a language that comes with the upgrade. Choosing it starts UpgradeActivity
        // once and nothing else, and the list keeps the title of the language it showed before.
        languages.setSelection(3);
        idle();
        assertEquals(UpgradeActivity.class.getName(), next().getComponent().getClassName());
        assertNull(next());
        assertEquals("Cree syllabics", title(a));

        // English can be picked again, and a text's list offers it too
        languages = (Spinner) list(a).findViewById(R.id.list_language_spinner);
        languages.setSelection(0);
        idle();
        assertEquals("English letters", title(a));
        // A text's list offers English as its first choice too, even though it was opened in
        // alphabet 51.
        languages = (Spinner) list(start(writerText(CHEROKEE_TEXT, (short) 51))).findViewById(R.id.list_language_spinner);
        assertEquals("English letters", languages.getItemAtPosition(0).toString());
    }

    @Test
    public void lockedLettersOfferTheUpgradeAndTheStarterGuideOpens() {
        CharacterListActivity a = start(new Intent().putExtra("EXTRA_ALPHABET", (short) 51));
        // the ha row (the fourth section) comes with the upgrade
        list(a).scrollToPosition(4);
        idle();
        List<String> glyphs = shown(list(a), R.id.tv_display);
        assertTrue(glyphs.toString(), glyphs.contains(LOCK));
        assertFalse(glyphs.contains("\u13AD"));
        tapLetter(a, LOCK);
        assertEquals(UpgradeActivity.class.getName(), next().getComponent().getClassName());

        // On the unpaid path the upgrade item is visible, and the starter item is titled and
        // routed to the keyboard help.
        assertTrue(menu(a).findItem(R.id.menu_upgrade).isVisible());
        assertEquals("Keyboard help", menu(a).findItem(R.id.action_starter).getTitle().toString());
        shadowOf(a).clickMenuItem(R.id.action_starter);
        assertEquals(KeyboardHelpActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void playSaysTheLetterAndTheOverflowActsOnIt() {
        CharacterListActivity a = start(writerText(CHEROKEE_TEXT, (short) 51));
        RecyclerView list = list(a);
        // Adapter position 1 holds the text's first letter, which the copy below confirms;
        // position 0 is not a letter row.
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(1);
        View row = first.itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_play).getVisibility());
        row.findViewById(R.id.btn_play).performClick();
        idle();
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The test calls the speech engine's init listener with SUCCESS itself; after that the
        // letter's sound "ah" is what gets spoken, not its glyph.
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("ah", speech.getLastSpokenText());

        // unpaid, the overflow offers the upgrade
        row.findViewById(R.id.unlock_or_overflow_nname).performClick();
        assertEquals(UpgradeActivity.class.getName(), next().getComponent().getClassName());

        // its menu (what a licensed tap shows) copies, looks up and shares the letter
        CharacterViewHolder holder = (CharacterViewHolder) first;
        PopupMenu popup = new PopupMenu(a, row);
        popup.inflate(R.menu.more_chara);
        holder.onMenuItemClick(popup.getMenu().findItem(R.id.action_copy));
        assertEquals("\u13A0", ((ClipboardManager) a.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        holder.onMenuItemClick(popup.getMenu().findItem(R.id.more_search));
        Intent lookUp = next();
        assertEquals(Intent.ACTION_WEB_SEARCH, lookUp.getAction());
        assertEquals("\u13A0", lookUp.getStringExtra(android.app.SearchManager.QUERY));
        holder.onMenuItemClick(popup.getMenu().findItem(R.id.action_share));
        // Share starts a chooser, so the shared text is read from the intent wrapped in its
        // EXTRA_INTENT.
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("\u13A0", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backAndUpCloseTheList() {
        CharacterListActivity a = start(new Intent());
        // Back on the list finishes it at once.
        a.onBackPressed();
        assertTrue(a.isFinishing());

        CharacterListActivity b = start(new Intent());
        // Up goes to the writer (the system then closes the list)
        assertTrue(shadowOf(b).clickMenuItem(android.R.id.home));
        assertEquals(MainActivity.class.getName(), NavUtils.getParentActivityIntent(b).getComponent().getClassName());
    }
}
