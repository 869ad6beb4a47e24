package net.lorbetix.write;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.app.NavUtils;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import net.lorbetix.util.view.MyCardViewUncoloredEvolution;
import net.lorbetix.write.db.WordRoomDatabase;
import net.lorbetix.write.list.CharacterListActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import unnamed.CardTypes;
import unnamed.HeaderViewHolder;
import unnamed.PairItem;
import unnamed.UpgradeActivity;

/** The character detail pager, used as a user uses it (no licence: the unpaid path). */
@RunWith(RobolectricTestRunner.class)
public class CharacterDetailTest {
    static final short CHEROKEE = 51, LATIN = 59, RUNES = 211;
    static final String A = "\u13A0", E = "\u13A1", I = "\u13A2", GA = "\u13A6", HA = "\u13AD", THORN = "\u16A6";

    @Before
    public void setUp() throws ReflectiveOperationException {
        TestApp.reset();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static CharacterDetailActivity start(Intent intent) {
        CharacterDetailActivity a = Robolectric.buildActivity(CharacterDetailActivity.class, intent.setClass(app(), CharacterDetailActivity.class)).setup().get();
        idle();
        return a;
    }

    static Intent alphabet(short alphabet, int index) {
        return new Intent().putExtra("ARG_ITEM_ALPHABET", alphabet).putExtra("ARG_ITEM_IX", index);
    }

    static Intent letters(String[] unicodes, short[] alphabets, int index) {
        return new Intent().putExtra("ARG_ITEM_LIST_UNICODES", unicodes).putExtra("ARG_ITEM_LIST_ALPHABETS", alphabets).putExtra("ARG_ITEM_IX", index);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static ViewPager pager(CharacterDetailActivity a) {
        return a.findViewById(R.id.pager);
    }

    static RecyclerView header(CharacterDetailActivity a) {
        return a.findViewById(R.id.vp_header);
    }

    /** The page shown. */
    static View page(CharacterDetailActivity a) {
        ViewPager pager = pager(a);
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).requireView();
    }

    /** The cards of the page shown. */
    static RecyclerView cards(CharacterDetailActivity a) {
        return page(a).findViewById(R.id.detail_cards);
    }

    /** The shown page's first card of [type], scrolled into view. */
    static RecyclerView.ViewHolder card(CharacterDetailActivity a, int type) {
        RecyclerView cards = cards(a);
        for (int i = 0; i < cards.getAdapter().getItemCount(); i++) {
            if (cards.getAdapter().getItemViewType(i) == type) {
                cards.scrollToPosition(i);
                idle();
                return cards.findViewHolderForAdapterPosition(i);
            }
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String title(CharacterDetailActivity a) {
        return ((CollapsingToolbarLayout) a.findViewById(R.id.collapsingToolbar)).getTitle().toString();
    }

    /** The glyph the page shown starts with. */
    static String glyph(CharacterDetailActivity a) {
        return text(card(a, CardTypes.LETTER_HEADER).itemView, R.id.letter_detail_glyph);
    }

    static View find(View root, int id, String text) {
        if (root.getId() == id && root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), id, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static Intent next() {
        return shadowOf(app()).getNextStartedActivity();
    }

    static void assertUpgradeOffered() {
        Intent offer = next();
        assertNotNull(offer);
        assertEquals(UpgradeActivity.class.getName(), offer.getComponent().getClassName());
    }

    @Test
    public void opensThePagerFromEachIntentFormAndRefusesAnIntentWithout() {
        Intent list = new Intent().putExtra("ARG_ITEM_LIST", new PairItem[]{new PairItem(CHEROKEE, A, "a"), new PairItem(CHEROKEE, GA, "ga")})
            .putExtra("ARG_ITEM_IX", 1);
        CharacterDetailActivity a = start(list);
        assertEquals(1, pager(a).getCurrentItem());
        assertEquals(2, header(a).getAdapter().getItemCount());
        assertEquals(GA, glyph(a));
        assertEquals("Ga", title(a));
        assertEquals("Cherokee syllabary", a.getSupportActionBar().getSubtitle().toString());

        CharacterDetailActivity runes = start(letters(new String[]{"a", THORN}, new short[]{LATIN, RUNES}, 1));
        assertEquals(THORN, glyph(runes));
        assertEquals("?", title(runes));

        CharacterDetailActivity latin = start(alphabet(LATIN, 2));
        assertEquals(52, pager(latin).getAdapter().getCount());
        assertEquals("B", glyph(latin));
        assertNull(latin.getSupportActionBar().getSubtitle());

        IllegalArgumentException refused = assertThrows(IllegalArgumentException.class, () -> start(new Intent()));
        assertEquals("Expected ARG_ITEM_ALPHABET", refused.getMessage());
    }

    @Test
    public void pagerAndStripMoveTogetherAndBackWalksTheVisitedLetters() {
        CharacterDetailActivity a = start(alphabet(CHEROKEE, 0));
        // a swipe marks the letter in the strip and retitles the screen
        pager(a).setCurrentItem(3);
        idle();
        assertTrue(header(a).findViewHolderForAdapterPosition(3).itemView.isSelected());
        assertFalse(header(a).findViewHolderForAdapterPosition(0).itemView.isSelected());
        assertEquals("O", title(a));
        // a tap on the strip turns the pager
        header(a).findViewHolderForAdapterPosition(5).itemView.performClick();
        idle();
        assertEquals(5, pager(a).getCurrentItem());
        assertEquals("V", title(a));

        a.onBackPressed();
        idle();
        assertEquals(3, pager(a).getCurrentItem());
        a.onBackPressed();
        idle();
        assertEquals(0, pager(a).getCurrentItem());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());

        // a swipe to a letter that comes with the upgrade shows it locked, in the strip too; its unlock offers the upgrade
        CharacterDetailActivity b = start(alphabet(CHEROKEE, 0));
        int ha = 0;
        while (!HA.equals(b.getHeaderPageAdapter().getItemAt(ha).letter().getUnicode())) ha++;
        pager(b).setCurrentItem(ha);
        idle();
        assertEquals(CharacterListTest.LOCK, text(page(b), R.id.letter_detail_glyph));
        assertEquals(CharacterListTest.LOCK, ((HeaderViewHolder) header(b).findViewHolderForAdapterPosition(ha)).getContentView().getText().toString());
        page(b).performClick();
        assertUpgradeOffered();
        assertTrue(shadowOf(b).clickMenuItem(android.R.id.home));
        assertEquals(CharacterListActivity.class.getName(), NavUtils.getParentActivityIntent(b).getComponent().getClassName());
    }

    @Test
    public void aLetterOfTheSameAlphabetTurnsThePagerAnotherOpensANewPager() {
        CharacterDetailActivity a = start(alphabet(CHEROKEE, 0));
        View detail = card(a, CardTypes.DETAIL).itemView;
        // the vowels' row: Ꭲ is a page of this pager
        ((View) find(detail, R.id.tv_display, I).getParent()).performClick();
        idle();
        assertEquals(2, pager(a).getCurrentItem());
        assertNull(next());

        // said alike in the English letters: a new pager over those letters
        pager(a).setCurrentItem(0);
        idle();
        detail = card(a, CardTypes.DETAIL).itemView;
        ((View) find(detail, R.id.tv_display, "a").getParent()).performClick();
        Intent opened = next();
        assertEquals(CharacterDetailActivity.class.getName(), opened.getComponent().getClassName());
        String[] unicodes = opened.getStringArrayExtra("ARG_ITEM_LIST_UNICODES");
        assertEquals("a", unicodes[opened.getIntExtra("ARG_ITEM_IX", -1)]);
        assertEquals(LATIN, opened.getShortArrayExtra("ARG_ITEM_LIST_ALPHABETS")[opened.getIntExtra("ARG_ITEM_IX", -1)]);
        assertEquals(0, pager(a).getCurrentItem());
    }

    /** Idles until [card] shows on the page (the words load off the main thread). */
    static RecyclerView.ViewHolder awaitCard(CharacterDetailActivity a, int type) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            RecyclerView.ViewHolder holder = card(a, type);
            if (holder != null) return holder;
            Thread.sleep(20);
        }
        return null;
    }

    @Test
    public void theCardsOfALetterWithTheWordsAndFavouritesStored() throws InterruptedException {
        TestApp.fillWords();
        BuildersKt.runBlocking(Dispatchers.getDefault(), (scope, c) ->
            WordRoomDatabase.Companion.getInstance().wordDao().addFavorite((short) 1, CHEROKEE, "seven", "\u13A6\u13B5\u13C9\u13A9", c));
        CharacterDetailActivity a = start(alphabet(CHEROKEE, 6));

        // the detail card: its menu has the link (there is no image); the link needs the upgrade
        View detail = card(a, CardTypes.DETAIL).itemView;
        assertEquals(GA + " is said \u201cgah\u201d.", text(detail, R.id.character_detail_content));
        detail.performClick();
        assertEquals(Arrays.asList("Open link"), WriterScreenTest.titles(WriterScreenTest.popupList()));
        WriterScreenTest.pick("Open link");
        assertUpgradeOffered();

        // the pronunciation card; its menu needs the upgrade
        View sound = card(a, CardTypes.PHONETIC).itemView;
        assertEquals(Arrays.asList("How ga sounds", "/\u0261\u0251/", "ga", "gah"), Arrays.asList(text(sound, R.id.ipa_title),
            text(sound, R.id.ipa), text(sound, R.id.transliteration), text(sound, R.id.transcription)));
        sound.findViewById(R.id.detail_unlock).performClick();
        assertUpgradeOffered();

        // the first word stored for the letter is its example; sharing it needs the upgrade
        View example = awaitCard(a, CardTypes.WORD_CARD).itemView;
        assertEquals("\u13A6\u13B5\u13C9\u13A9", text(example, R.id.name_native));
        assertEquals("galiquogi / gah-lee-kwoh-gee", text(example, R.id.name_transliterated));
        assertEquals("Consonant", text(example, R.id.label_character_native_name));
        assertEquals("seven", text(example, R.id.name_translation));
        example.findViewById(R.id.unlock_or_overflow_nname).performClick();
        assertEquals(Arrays.asList("Play", "Copy translation"), WriterScreenTest.titles(WriterScreenTest.popupList()));
        WriterScreenTest.pick("Play");
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, shadowOf(a).getNextStartedActivityForResult().intent.getAction());
        example.findViewById(R.id.unlock_or_overflow_nname).performClick();
        WriterScreenTest.pick("Copy translation");
        assertEquals("seven", clip(a));

        // the other words are rows; playing one needs the upgrade
        View row = card(a, CardTypes.WORD).itemView;
        assertEquals("\u13A6\u13DA", text(row, R.id.name_native));
        assertEquals("bread / gadu", text(row, R.id.name_transliterated));
        row.performClick();
        assertUpgradeOffered();
        row.findViewById(R.id.unlock_or_overflow_nname).performClick();
        WriterScreenTest.pick("Copy translation");
        assertEquals("bread", clip(a));

        // a favourite output with the letter
        View favorite = card(a, CardTypes.FAVORITE).itemView;
        assertEquals(Arrays.asList("seven", "\u13A6\u13B5\u13C9\u13A9"), Arrays.asList(text(favorite, R.id.detail_line_title), text(favorite, R.id.detail_line_text)));

        // a rune: its evolution, whose slider and list stay in step, its chart and its poem
        CharacterDetailActivity rune = start(letters(new String[]{THORN}, new short[]{RUNES}, 0));
        MyCardViewUncoloredEvolution evolution = (MyCardViewUncoloredEvolution) card(rune, CardTypes.EVOLUTION).itemView;
        SeekBar slider = evolution.findViewById(R.id.sb_evolution_state);
        RecyclerView glyphs = evolution.findViewById(R.id.char_detail_evolution_pager);
        assertEquals(glyphs.getAdapter().getItemCount() - 1, slider.getMax());
        assertEquals(slider.getMax(), slider.getProgress());
        slider.setProgress(1);
        idle();
        int settled = evolution.getPosition();
        assertEquals(settled, slider.getProgress());
        assertTrue(glyphs.findViewHolderForAdapterPosition(settled).itemView.isSelected());
        glyphs.smoothScrollToPosition(slider.getMax());
        idle();
        assertTrue(slider.getProgress() > settled);
        assertEquals(evolution.getPosition(), slider.getProgress());

        View poem = card(rune, CardTypes.POEM).itemView;
        assertEquals(Arrays.asList("\u16a6\u16a9\u16b1\u16be \u16d2\u16a3\u16a6 \u16a6\u16e0\u16b1\u16da\u16d6 \u16cb\u16b3\u16e0\u16b1\u16c8",
            "\u00d0orn by\u00fe \u00f0earle scearp", "The thorn is exceedingly sharp"), Arrays.asList(text(poem, R.id.character_detail_source),
            text(poem, R.id.character_detail_transliteration), text(poem, R.id.character_detail_translation)));

        // the chart: a tap selects a glyph and names its script; opening it needs the upgrade
        View chart = card(rune, CardTypes.CHART).itemView;
        assertEquals("Egyptian hieroglyphs", text(chart, R.id.timeperiod));
        assertEquals("Elder Futhark", text(chart, R.id.alphabet));
        ViewGroup nodes = (ViewGroup) ((ViewGroup) chart.findViewById(R.id.evolution_chart)).getChildAt(0);
        View greek = find(nodes, View.NO_ID, "\u0394");
        greek.performClick();
        assertTrue(greek.isSelected());
        assertEquals("Greek", text(chart, R.id.timeperiod));
        greek.performClick();
        assertUpgradeOffered();

        // an English letter with an ancestry: its evolution and chart, looked up as Latin
        CharacterDetailActivity c = start(alphabet(LATIN, 4));
        assertEquals("C", glyph(c));
        assertTrue(((SeekBar) card(c, CardTypes.EVOLUTION).itemView.findViewById(R.id.sb_evolution_state)).getMax() > 0);
        assertNotNull(card(c, CardTypes.CHART));
    }

    static String clip(Context context) {
        return ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Taps the shown page's play button of the pronunciation card. */
    static void play(CharacterDetailActivity a) {
        card(a, CardTypes.PHONETIC).itemView.findViewById(R.id.ipa_play).performClick();
        idle();
    }

    @Test
    public void speaksAfterTheVoiceDataCheckAndFreeUsersGetAFewLetters() {
        CharacterDetailActivity a = start(alphabet(CHEROKEE, 0));
        play(a);
        org.robolectric.shadows.ShadowActivity.IntentForResult check = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.intent.getAction());
        assertEquals(1213, check.requestCode);
        // no voice data: the system is asked to install it
        shadowOf(a).receiveResult(check.intent, 0, null);
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, next().getAction());

        play(a);
        check = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(check.intent, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null);
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(app()).clearNextStartedActivities();
        assertEquals("ah", tts.getLastSpokenText());
        // leaving the page stops its speech
        assertFalse(tts.isStopped());
        pager(a).setCurrentItem(1);
        idle();
        assertTrue(tts.isStopped());

        // the first five letters play; the sixth offers the upgrade
        for (int page = 1; page < 5; page++) {
            pager(a).setCurrentItem(page);
            idle();
            play(a);
        }
        assertEquals(Arrays.asList("ah", "ay", "ee", "oh", "oo"), tts.getSpokenTextList());
        assertNull(next());
        pager(a).setCurrentItem(5);
        idle();
        play(a);
        assertUpgradeOffered();
        assertEquals(5, tts.getSpokenTextList().size());

        // a Cree letter's page has the card too, without IPA (none is known); it plays the letter's sound
        CharacterDetailActivity cree = start(alphabet((short) 52, 0));
        assertEquals(View.GONE, card(cree, CardTypes.PHONETIC).itemView.findViewById(R.id.ipa).getVisibility());
        play(cree);
        shadowOf(cree).receiveResult(shadowOf(cree).getNextStartedActivityForResult().intent, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null);
        ShadowTextToSpeech creeSpeech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        creeSpeech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("\u00ea", creeSpeech.getLastSpokenText());
    }

    @Test
    public void copiesSharesAndSharesTheLetterAsAnImageOnce() {
        CharacterDetailActivity a = start(alphabet(CHEROKEE, 6));
        shadowOf(a).clickMenuItem(R.id.action_copy);
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(GA, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        shadowOf(a).clickMenuItem(R.id.action_share);
        Intent shared = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(GA, shared.getStringExtra(Intent.EXTRA_TEXT));

        // an image: drawn to a file, shared through the FileProvider; without a licence only once
        shadowOf(a).clickMenuItem(R.id.action_share_image);
        idle();
        Intent image = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", image.getType());
        Uri uri = image.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://net.lorbetix.write.fileprovider/images/shared.png", uri.toString());
        assertTrue(new File(a.getCacheDir(), "images/shared.png").length() > 0);
        shadowOf(a).clickMenuItem(R.id.action_share_image);
        idle();
        assertUpgradeOffered();
    }

    @Test
    public void theMenuOffersTheUpgradeAndDrawsTheStrokeOrder() {
        CharacterDetailActivity a = start(alphabet(CHEROKEE, 6));
        android.view.Menu menu = ((androidx.appcompat.widget.Toolbar) a.findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.findItem(R.id.action_purchase).isVisible());
        shadowOf(a).clickMenuItem(R.id.action_purchase);
        assertUpgradeOffered();

        TextView glyph = ((HeaderViewHolder) header(a).findViewHolderForAdapterPosition(6)).getContentView();
        int color = glyph.getCurrentTextColor();
        shadowOf(a).clickMenuItem(R.id.action_show_stroke_order);
        assertEquals(Color.TRANSPARENT, glyph.getCurrentTextColor());
        assertEquals(1, glyph.getOverlay() == null ? 0 : 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(color, glyph.getCurrentTextColor());
    }

    @Test
    public void rule_aLetterPlayedBeforeOrUnlockedAlonePlaysBeyondTheFreeLetters() {
        android.content.SharedPreferences prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(app());
        prefs.edit().putBoolean("unlocked-" + GA, true).apply();
        java.util.Set<String> played = new java.util.HashSet<>();
        unnamed.KeyboardLayoutProvider rules = unnamed.KeyboardLayoutProvider.instance;
        assertTrue(rules.canPlay(2, played, A, prefs));
        assertTrue(rules.canPlay(2, played, E, prefs));
        assertFalse(rules.canPlay(2, played, I, prefs));
        assertTrue(rules.canPlay(2, played, A, prefs));
        assertTrue(rules.canPlay(2, played, GA, prefs));
        assertEquals(new java.util.HashSet<>(Arrays.asList(A, E)), played);
    }
}
