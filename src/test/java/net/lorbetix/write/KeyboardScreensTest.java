/*
 * Runs the app's keyboard inside its own screens: the help screen's setup switches and practice
 * keyboard, and the keyboard card in the writer's list. Picker stands in for InputMethodManager's
 * shadow, counting picker requests and answering with an empty subtype list, and its static
 * counter is zeroed before each test. Keys are pressed by finding them by label and sending a down
 * and an up at their centre. System state, such as enabled keyboards or the default input method,
 * is changed on the shadows, and then a resume or a window focus change makes the screens read it
 * again.
 */
package net.lorbetix.write;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.lorbetix.write.keyboard.KeyboardHelpActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowViewRootImpl;

import unnamed.Key;
import unnamed.KeyboardLayoutSources;
import unnamed.KeyboardView;
import unnamed.KeyboardViewHolder;

/** The keyboard as the app's own screens show it: the help screen and the writer's keyboard card. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = KeyboardScreensTest.Picker.class)
public class KeyboardScreensTest {
    @Before
    public void setUp() throws ReflectiveOperationException {
        TestApp.reset();
        // shown is static and shared by every test, so it must be zeroed here or counts would leak
        // between tests.
        Picker.shown = 0;
    }


    @Test
    public void helpScreenSwitchesFollowTheSystemAndLeadToItsSetup() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        InputMethodInfo info = ownInputMethod();
        ShadowInputMethodManager imm = shadowOf(context.getSystemService(InputMethodManager.class));
        // The app's keyboard is now installed, but it is not yet enabled.
        imm.setInputMethodInfoList(Collections.singletonList(info));
        ActivityController<KeyboardHelpActivity> screen = Robolectric.buildActivity(KeyboardHelpActivity.class).setup();
        CompoundButton enabled = screen.get().findViewById(R.id.kbd_help_enabled);
        CompoundButton chosen = screen.get().findViewById(R.id.kbd_help_selected);
        assertFalse(enabled.isChecked() || chosen.isChecked());

        // Tapping the switch sends the user to the system's input settings instead of flipping it.
        // It stays off until the system reports the keyboard as enabled.
        enabled.performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(screen.get()).getNextStartedActivity().getAction());
        assertFalse(enabled.isChecked());
        imm.setEnabledInputMethodInfoList(Collections.singletonList(info));
        // Only after a pause and a resume does the screen read the enabled list again; the 1000 ms
        // idle lets any delayed work on the looper run.
        screen.pause().resume();
        idle(1000);
        assertTrue(enabled.isChecked());
        assertFalse(chosen.isChecked());

        // Tapping the second switch only asks for the system picker, once, and does not check the
        // switch.
        chosen.performClick();
        assertEquals(1, Picker.shown);
        assertFalse(chosen.isChecked());
        // the keyboard picked, the picker closes and the screen has the focus back
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, info.getId());
        // Dropping and regaining window focus stands for the picker closing. The screen then reads
        // the new default keyboard, and both switches show on.
        ShadowViewRootImpl root = Shadow.extract(screen.get().getWindow().getDecorView().getViewRootImpl());
        root.callWindowFocusChanged(false);
        root.callWindowFocusChanged(true);
        idle(10);
        assertTrue(enabled.isChecked() && chosen.isChecked());
    }

    @Test
    public void helpScreenPagesTypeShiftAndDelete() {
        ActivityController<KeyboardHelpActivity> help = Robolectric.buildActivity(KeyboardHelpActivity.class).setup();
        KeyboardHelpActivity screen = help.get();
        KeyboardView keys = screen.findViewById(R.id.kbd_help_keyboard);
        TextView tried = screen.findViewById(R.id.kbd_help_try);
        // The keys are read again before each label, so a tap that changes the layout offers new
        // labels to the next one. The first tap alone adds nothing to the text; only the second
        // key's letter does.
        type(keys, "\u13a6", "\u13a9");
        assertEquals("\u13a9", tried.getText().toString());
        // ?123 switches to symbols, and ! is then appended.
        type(keys, "?123", "!");
        assertEquals("\u13a9!", tried.getText().toString());
        // Delete removes the "!", and the three-glyph key tapped after it adds nothing of its own.
        type(keys, "\u232b", "\u13a0\u13a1\u13a2");
        assertEquals("\u13a9", tried.getText().toString());
        // After shift, only the second glyph lands in the text.
        type(keys, "\u21e7", "\uab76", "\uab79");
        assertEquals("\u13a9\uab79", tried.getText().toString());
        // abc brings back the letters: a is typed, the three-glyph key adds nothing, and the
        // single glyph follows it.
        type(keys, "abc", "a", "\u13a0\u13a1\u13a2", "\u13a0");
        assertEquals("\u13a9\uab79a\u13a0", tried.getText().toString());
        // The controller runs the screen through pause, stop and destroy, so it ends inside the
        // test.
        help.pause().stop().destroy();
    }

    @Test
    public void keyboardCardTypesIntoTheInputAndItsLockedKeysStayLocked() throws Exception {
        MainActivity activity = WriterScreenTest.start(new Intent());
        KeyboardViewHolder card = card(activity);
        EditText input = WriterScreenTest.input(activity);
        WriterScreenTest.type(activity, "ta");
        // Card keys append to whatever the input already holds: "ta" plus m and a gives "tama".
        type(card.getKeyboardView(), "m", "a");
        assertEquals("tama", input.getText().toString());
        WriterScreenTest.type(activity, "");
        // On an emptied input, delete leaves nothing behind, so only m remains.
        type(card.getKeyboardView(), "\u232b", "m");
        assertEquals("m", input.getText().toString());

        // The close key leaves the card in the list and the input untouched.
        type(card.getKeyboardView(), KeyboardLayoutSources.CLOSE_LABEL);
        idle(100);
        assertTrue(card(activity) != null);
        assertEquals("m", input.getText().toString());
        // Unpaid, the card shows its unlock button and hides its help and ad switch.
        assertEquals(View.VISIBLE, card.getUnlockOrOverflowButton().getVisibility());
        assertEquals(View.GONE, card.itemView.findViewById(R.id.more_help).getVisibility());
        assertEquals(View.GONE, card.itemView.findViewById(R.id.switch_hide_kb_ad).getVisibility());
        card.itemView.findViewById(R.id.openImePicker).performClick();
        assertEquals(1, Picker.shown);
        assertTrue(card(activity) != null);

        // the set-up switches open the system's settings and show the system's state, not their own toggle
        CompoundButton enable = card.itemView.findViewById(R.id.btnEnableKeyboard);
        CompoundButton layouts = card.itemView.findViewById(R.id.btnEnableSubtypes);
        enable.performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        layouts.performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SUBTYPE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(enable.isChecked() || layouts.isChecked());
        InputMethodInfo info = ownInputMethod();
        ShadowInputMethodManager imm = shadowOf(activity.getSystemService(InputMethodManager.class));
        imm.setInputMethodInfoList(Collections.singletonList(info));
        imm.setEnabledInputMethodInfoList(Collections.singletonList(info));
        ShadowViewRootImpl root = Shadow.extract(activity.getWindow().getDecorView().getViewRootImpl());
        root.callWindowFocusChanged(false);
        root.callWindowFocusChanged(true);
        idle(10);
        assertTrue(enable.isChecked());
    }

    /** The app's own keyboard as the system lists it. */
    private static InputMethodInfo ownInputMethod() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent service = new Intent("android.view.InputMethod").setPackage(context.getPackageName());
        ResolveInfo resolved = context.getPackageManager().queryIntentServices(service, PackageManager.GET_META_DATA).get(0);
        return new InputMethodInfo(context, resolved);
    }

    /** The system's keyboard picker: it counts the times it is shown. */
    @Implements(InputMethodManager.class)
    public static class Picker extends ShadowInputMethodManager {
        static int shown;

        @Implementation
        protected void showInputMethodPicker() {
            shown++;
        }

        /** No layout enabled, as the system answers (Robolectric's own answer is null). */
        @Implementation
        protected List<InputMethodSubtype> getEnabledInputMethodSubtypeList(InputMethodInfo info, boolean implicit) {
            return Collections.emptyList();
        }
    }

    /**
     * Searches only the rows currently attached to the writer list, so it gives null when the card
     * is not laid out.
     */
    private static KeyboardViewHolder card(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.writer_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (holder instanceof KeyboardViewHolder) return (KeyboardViewHolder) holder;
        }
        return null;
    }

    private static void idle(long millis) {
        // idleFor moves the looper clock on by millis and runs every task due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps the keys labelled {@code labels} one after the other. */
    private static void type(KeyboardView keys, String... labels) {
        for (String label : labels) {
            List<String> shown = new ArrayList<>();
            Key target = null;
            for (Key key : keys.getKeys()) {
                shown.add(key.label);
                if (label.equals(key.label)) target = key;
            }
            // The failure lists every label that is on the keyboard, so a layout that has not
            // switched shows at once.
            if (target == null) throw new AssertionError("no key " + label + " in " + shown);
            long now = SystemClock.uptimeMillis();
            // Key coordinates lie inside the view's padding, so the centre is padding plus the
            // key's offset plus half its size.
            float x = keys.getPaddingLeft() + target.x + target.width / 2f;
            float y = keys.getPaddingTop() + target.y + target.height / 2f;
            keys.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            keys.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
            idle(10);
        }
    }
}
