/*
 * Abstract input-method service that builds a KeyboardControllerImpl, a DefaultSuggestionState and
 * the shared KeyboardSettings, and answers the KeyboardHost and AdController queries from these
 * objects. Subclasses supply the current subtype and a word splitter, and getTextSuggestions uses
 * both to turn the current layout's display name into suggestions. Closing the keyboard hides the
 * window, cancels pending work on the active keyboard view and then shows an upgrade dialog.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.preference.PreferenceManager;

import java.util.List;

import kotlin.coroutines.Continuation;

public abstract class KeyboardServiceBase extends BaseInputService implements KeyboardHost, AdController {
    public final BaseKeyboardHolder keyboardController;
    /**
     * Returned unchanged by getLayoutResId.
     */
    public final int layoutResId = 0x7f130838;
    public final SuggestionState keyboardState = new DefaultSuggestionState();
    public final KeyboardSettings settings = KeyboardSettings.INSTANCE;

    public KeyboardServiceBase(KeyboardLayoutSource keyboardLayoutProvider, TextsTableProvider textsTableProvider, long initialDelay) {
        super(initialDelay);
        // The same layout source and texts-table provider are passed twice, so the controller's
        // own fields and its superclass hold identical objects.
        this.keyboardController = new KeyboardControllerImpl(keyboardLayoutProvider, textsTableProvider,
                keyboardLayoutProvider, textsTableProvider,
                KeyboardStateConfig.DEFAULT, this.settings);
    }

    /**
     * Finishes synchronously and never uses the continuation. It takes the current layout's
     * display name, or "?" when either the layout data or its name is null, and has the subclass
     * split that text for the current subtype. The words are then wrapped in a SuggestionsResult
     * with 0 as the first argument.
     */
    public static Object buildSuggestions(KeyboardServiceBase service, Continuation callback) {
        KeyboardLayoutLabel layoutSet = service.getLayoutHelper().getCurrentLayoutData().getValue();
        String text = "?";

        if (layoutSet != null) {
            CharSequence name = layoutSet.getDisplayName();
            if (name != null) {
                text = name.toString();
            }
        }

        List<CharSequence> words = service.splitWords(text, service.getCurrentSubtype());
        return new SuggestionsResult(0, words);
    }

    @Override
    public int computeHeight() {
        // The height is recomputed on every call from both the keyboard config and the current
        // settings values.
        SettingsValues values = this.getSettings().getCurrent();
        return KeyboardDimensions.computeHeight(this.getKeyboardConfig(), values);
    }

    @Override
    public int getWidth() {
        return this.getMaxWidth();
    }

    public abstract short getCurrentSubtype();

    @Override
    public int getKeyboardType() {
        return KeyboardTypeMapper.toKeyboardType(this.getKeyboardConfig().getInputType());
    }

    @Override
    public SuggestionState getSuggestionState() {
        return this.keyboardState;
    }

    public abstract List<CharSequence> splitWords(String text, short subtype);

    @Override
    public KeyboardTheme readKeyboardTheme(Context ctx) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ctx);
        // Reads the theme from the default shared preferences for ctx and passes the null and 1
        // arguments to the factory unchanged.
        return KeyboardThemeFactory.fromPreferences(preferences, null, 1, null);
    }

    @Override
    public void attachInputView(View view) {
        this.setInputView(view);
    }

    @Override
    public BaseKeyboardHolder getKeyboardController() {
        return this.keyboardController;
    }

    @Override
    public int getLayoutResId() {
        return this.layoutResId;
    }

    @Override
    public AdController getSelfHelper() {
        return this;
    }

    @Override
    public KeyboardSettings getSettings() {
        return this.settings;
    }

    @Override
    public Object getTextSuggestions(Continuation<? super SuggestionsResult> continuation) {
        return buildSuggestions(this, continuation);
    }

    /**
     * Gets the name of the current layout.
     */
    public final String getCurrentLayoutName()
    {
        InputStateTracker helper = getInputStateTracker();
        // Returns null when there is no tracker or when the tracker reports no current layout.
        if (helper != null) {
            KeyboardLayoutInfo state = helper.getCurrentLayout();
            if (state != null) {
                return state.getName();
            }
        }
        return null;
    }

    @Override
    public InputStateTracker createLayoutProvider(SubtypeHelper subtypeHelper) {
        return new DefaultInputStateTracker(subtypeHelper);
    }

    @Override
    public void onCloseKeyboard() {
        // The window is hidden first. Pending work on the current keyboard view, if one exists, is
        // cancelled next, and only then does the upgrade dialog open with the given key and flag
        // value.
        this.requestHideSelf(0);
        KeyboardView kb = getKeyboardController().getCurrentKeyboardView();
        if (kb != null) {
            kb.cancelPending();
        }

        UpgradeDialog.show(this, "KEY_KB_PREMIUM", 0x14200000);
    }
}
