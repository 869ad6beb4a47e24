/*
 * Runs the app's input method service as the system would. The service is looked up from the
 * manifest and registered with the input method manager under a chosen layout subtype. It is then
 * bound to an EditText's input connection, and its input view is laid out 1080 px wide. Tests tap
 * keys by label through real touch events on the KeyboardView, then read the editor's text and the
 * current key labels. start() must run first, since the helpers use the fields it sets, and
 * SystemSide stands in for the framework's hide request in the one test that counts it.
 */
package net.lorbetix.write;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import net.lorbetix.write.keyboard.NativeAmericanSystemKeyboard;
import unnamed.Key;
import unnamed.KeyboardLayoutSources;
import unnamed.KeyboardView;
import unnamed.UpgradeActivity;

/**
 * The system keyboard as the system runs it: the service is created from the manifest, input
 * starts on an EditText's connection, keys are pressed on its input view.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemKeyboardTest {
    private InputMethodInfo info;
    private NativeAmericanSystemKeyboard ime;
    private EditText editor;
    private View inputView;
    private InputMethod inputMethod;

    @Before
    public void setUp() throws ReflectiveOperationException {
        TestApp.reset();
        // hides is static, so it is zeroed before each test; otherwise a count from an earlier
        // test would carry over.
        SystemSide.hides = 0;
    }

    /** The system lists the app's keyboard (manifest, xml/method) with {@code layout} in use. */
    private void start(String layout) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("android.view.InputMethod").setPackage(context.getPackageName());
        // Takes the first service in this package that answers the input method action;
        // GET_META_DATA lets InputMethodInfo read the method's xml and its subtypes.
        ResolveInfo service = context.getPackageManager().queryIntentServices(intent, PackageManager.GET_META_DATA).get(0);
        info = new InputMethodInfo(context, service);
        InputMethodManager imm = context.getSystemService(InputMethodManager.class);
        Shadows.shadowOf(imm).setInputMethodInfoList(Collections.singletonList(info));
        Shadows.shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(info));
        // The current subtype decides the starting layout; subtype() throws if no subtype carries
        // that layout name.
        Shadows.shadowOf(imm).setCurrentInputMethodSubtype(subtype(layout));
        ime = Robolectric.buildService(NativeAmericanSystemKeyboard.class).create().get();
        Activity activity = Robolectric.setupActivity(Activity.class);
        editor = new EditText(activity);
        activity.setContentView(editor);
        EditorInfo editorInfo = new EditorInfo();
        // Input starts through the InputMethod interface, as the system does it, so the service
        // has the connection before onStartInputView.
        inputMethod = (InputMethod) ime.onCreateInputMethodInterface();
        inputMethod.startInput(editor.onCreateInputConnection(editorInfo), editorInfo);
        inputView = ime.onCreateInputView();
        ime.onStartInputView(editorInfo, false);
        // The width is fixed at 1080 px and the height is what the view asks for, so key positions
        // exist before any touch is computed.
        inputView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        inputView.layout(0, 0, 1080, inputView.getMeasuredHeight());
    }

    private InputMethodSubtype subtype(String layout) {
        for (int i = 0; i < info.getSubtypeCount(); i++) {
            // The KeyboardLayoutSet extra names the layout; the match is exact.
            if (layout.equals(info.getSubtypeAt(i).getExtraValueOf("KeyboardLayoutSet"))) {
                return info.getSubtypeAt(i);
            }
        }
        throw new AssertionError(layout);
    }

    private KeyboardView keys() {
        return inputView.findViewById(R.id.keyboard_view);
    }

    private List<String> labels() {
        List<String> labels = new ArrayList<>();
        for (Key key : keys().getKeys()) {
            labels.add(key.label);
        }
        return labels;
    }

    /** Taps the key labelled {@code label}. */
    private void press(String label) {
        for (Key key : keys().getKeys()) {
            if (label.equals(key.label)) {
                long now = SystemClock.uptimeMillis();
                // Touches land on the key's centre, e.g. a key at x 0 and 108 wide is hit at x 54.
                float x = key.x + key.width / 2f;
                float y = key.y + key.height / 2f;
                // Down and up carry the same timestamp and point, with no time or movement between
                // them.
                keys().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                keys().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
                return;
            }
        }
        // The failure lists the labels on screen, which shows which page was actually up.
        throw new AssertionError("no key " + label + " in " + labels());
    }

    private void type(String... labels) {
        for (String label : labels) {
            press(label);
        }
    }

    private String text() {
        return editor.getText().toString();
    }

    @Test
    public void startsWithTheKeysOfTheCurrentLayout() throws Exception {
        start("qwertycherokee");
        // The qwerty layouts open with a latin top row, checked as the first ten labels.
        assertEquals(List.of("q", "w", "e", "r", "t", "y", "u", "i", "o", "p"), labels().subList(0, 10));
        assertTrue(labels().contains("\u13a0\u13a1\u13a2"));
        assertTrue(inputView.findViewById(R.id.suggestion_strip) instanceof ViewGroup);
    }

    @Test
    public void lettersShiftDeleteAndSymbolsReachTheEditor() throws Exception {
        start("qwertycree");
        // Shift capitalises only the next letter and delete removes the last one, leaving "Hi".
        type("\u21e7", "H", "i", "e", "\u232b");
        assertEquals("Hi", text());
        // ?123 opens the symbols and ABC returns to letters; the editor keeps everything typed
        // across the switches.
        type("?123", "!", "1", "ABC", " ", "o");
        assertEquals("Hi!1 o", text());
        assertTrue(labels().contains("q"));
    }

    @Test
    public void consonantPagesComposeSyllables() throws Exception {
        start("cherokee");
        // Tapping this key opens its page of syllables, and tapping one of them types it.
        type("\u13a6");
        assertTrue(labels().containsAll(List.of("\u13a8", "\u13a9", "\u13aa", "\u13ab", "\u13ac")));
        type("\u13a9");
        assertEquals("\u13a9", text());
        assertTrue(labels().contains("\u13a7"));

        // Changing the subtype on the live interface swaps the layout without restarting input,
        // and the editor keeps its text.
        inputMethod.changeInputMethodSubtype(subtype("qwertycree"));
        type("\u1401\u142f\u144c", "\u142f");
        assertTrue(labels().containsAll(List.of("\u1438", "\u1431", "\u1433", "\u1439", "\u1449")));
        type("\u1438");
        assertEquals("\u13a9\u1438", text());
        assertTrue(labels().containsAll(List.of("\u142f", "abc")));
    }

    @Test
    public void abcAndSymbolPagesAndLayoutSwitch() throws Exception {
        start("cherokee");
        type("abc");
        assertEquals(List.of("q", "w", "e", "r", "t", "y", "u", "i", "o", "p"), labels().subList(0, 10));
        // Letters typed on the abc page and characters typed after the page switch all land in the
        // same editor.
        type("k", "\u21e7", "A", "\u13a0\u13a1\u13a2", "\u13a0");
        assertEquals("kA\u13a0", text());
        type("?123");
        assertTrue(labels().contains("@"));
        // This key opens a further symbol page with symbols the first one lacks.
        type("=\\<");
        assertTrue(labels().contains("\u20ac"));

        inputMethod.changeInputMethodSubtype(subtype("qwertycree"));
        assertTrue(labels().contains("\u1401\u142f\u144c"));
        assertTrue(labels().contains("q"));
    }

    @Test
    public void suggestionStripSpellsTheComposingWord() throws Exception {
        start("qwertycherokee");
        type("g", "a", "d", "a");
        // Suggestions are posted to the main looper, so the looper is advanced 300 ms before the
        // strip is read.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ViewGroup strip = inputView.findViewById(R.id.suggestion_strip);
        // Two suggestions: the converted word first, then the letters as typed.
        assertEquals(2, strip.getChildCount());
        assertEquals("\u13a6\u13d3", ((TextView) strip.getChildAt(0)).getText().toString());
        assertEquals("gada", ((TextView) strip.getChildAt(1)).getText().toString());
        // Picking the first suggestion replaces the typed letters with it, and the strip empties
        // once the looper has run.
        strip.getChildAt(0).performClick();
        assertEquals("\u13a6\u13d3", text());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(0, strip.getChildCount());
    }

    @Test
    @Config(shadows = SystemSide.class)
    public void closeKeyHidesTheKeyboardAndOffersTheUpgrade() throws Exception {
        start("qwertycherokee");
        // The close key types nothing, so only "k" remains.
        type("k", KeyboardLayoutSources.CLOSE_LABEL);
        assertEquals("k", text());
        assertEquals(1, SystemSide.hides);
        Intent offer = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UpgradeActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals("KEY_KB_PREMIUM", offer.getStringExtra(UpgradeActivity.EXTRA_KEY));
        // Every one of these flag bits must be set on the offer intent; other bits may be set as
        // well.
        assertEquals(0x14200000, offer.getFlags() & 0x14200000);
        UpgradeActivity upgrade = Robolectric.buildActivity(UpgradeActivity.class, offer).setup().get();
        upgrade.findViewById(R.id.btn_upgrade).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Buying from this offer screen leaves no purchase value.
        assertNull(upgrade.getViewModel().getPurchase().getValue());
    }

    /** The system's side of the keyboard's requests: it counts the requests to hide. */
    @Implements(className = "com.android.internal.inputmethod.InputMethodPrivilegedOperations", isInAndroidSdk = false)
    public static class SystemSide {
        /**
         * Counts hideMySoftInput calls; it is reset in setUp.
         */
        static int hides;

        /**
         * The signature must match the framework method for Robolectric to replace it, and the
         * token's class is named by string because it is outside the public SDK.
         */
        @Implementation
        protected void hideMySoftInput(@ClassName("android.view.inputmethod.ImeTracker$Token") Object token, int flags,
                int reason) {
            hides++;
        }
    }

    // The rules the keyboard rests on.

    @Test
    public void doubleShiftLocksCapitalsAndSpaceLeavesTheSymbols() throws Exception {
        start("qwertycherokee");
        // Two shifts lock capitals until a third shift, so A and B are capitals and c is not.
        type("\u21e7", "\u21e7", "A", "B", "\u21e7", "c");
        assertEquals("ABc", text());
        // Space on the symbols page types a space and brings back the letters.
        type("?123", " ");
        assertTrue(labels().contains("q"));
        assertEquals("ABc ", text());
    }

    @Test
    public void singleLetterRowsTypeThemselvesAndShiftedPagesTypeSmallLetters() throws Exception {
        start("cherokee");
        // A key from a single-letter row types itself at once and the main page comes back.
        type("\u13a7");
        assertTrue(labels().contains("\u13a6"));
        // Shift on a syllable page shows small letters, and tapping one types it.
        type("\u21e7", "\uab76");
        assertTrue(labels().contains("\uab79"));
        type("\uab79");
        assertEquals("\u13a7\uab79", text());
        assertTrue(labels().contains("\u13a6"));
    }

    @Test
    public void segmentsTakeTheLongestTransliteration() {
        unnamed.KeyboardLayoutProvider layouts = unnamed.KeyboardLayoutProvider.instance;
        // segmentText gives the converted text first and then the input; the longest match wins,
        // so "tsa" turns into one character rather than a split.
        assertEquals(List.of("\u13e3 \u13a9", "tsa gi"), layouts.segmentText("tsa gi", (short) 51, (short) 511));
        assertEquals("\u13bf", layouts.segmentText("hna", (short) 51, (short) 511).get(0).toString());
        assertEquals("\u142f\u1438", layouts.segmentText("pepa", (short) 52, (short) 511).get(0).toString());
        // Input with no transliteration yields a single entry: the input unchanged.
        assertEquals(List.of("xz"), layouts.segmentText("xz", (short) 51, (short) 511));
    }
}
