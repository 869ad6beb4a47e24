/*
 * Base keyboard switcher for one KeyboardView. Subclasses supply the shift and symbols state
 * machine through getHandler, and setLayouts installs a loader built from a KeyboardLayoutHolder.
 * Cursor moves, applied events and key presses arrive through update, onEvent, updateShiftState
 * and updateKeyState, which forward them to AbstractKeyboardSwitcher. inflateInputView makes an
 * InputView holding one KeyboardView, which findKeyboardView later finds again.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import net.lorbetix.simplekeyboard.inputmethod.latin.InputView;

import java.lang.ref.SoftReference;
import java.util.Map;

/**
 * Switches a {@link KeyboardView} between the keyboards of one layout set: letters, shifted
 * letters, symbols, abc. {@link #getHandler()} decides which one shows after each event; the
 * loader ({@link KeyboardLayoutHolder}) builds it, keeping loaded keyboards in the cache.
 */
public abstract class KeyboardHolder extends AbstractKeyboardSwitcher {
    /** Keyboard indexes: letters; shifted letters, from manual shift (1) to shifted while locked (4); symbols. */
    public static final int ALPHABET = 0;
    public static final int ALPHABET_MANUAL_SHIFTED = 1;
    public static final int ALPHABET_SHIFT_LOCK_SHIFTED = 4;
    public static final int SYMBOLS = 5;
    public static final int SYMBOLS_SHIFTED = 6;
    /** The abc keyboard, and shifted: the layout's other letters. */
    public static final int ABC = 123;
    public static final int ABC_SHIFTED = 124;

    /**
     * These three are fixed for the holder's life; setLayouts combines the first two with every
     * new layout set.
     */
    protected final KeyboardLayoutSource layoutProvider;
    protected final TextsTableProvider textsTable;
    protected final KeyboardStateConfig config;

    public KeyboardHolder(KeyboardLayoutSource layoutProvider, TextsTableProvider textsTable,
            KeyboardStateConfig config, SettingsHolder settings,
            Map<KeyboardId, SoftReference<KeyboardModel>> keyboardCache, UniqueKeysCache uniqueKeysCache) {
        // The caches are handed to AbstractKeyboardSwitcher; getCount and setLayouts read the
        // keyboard cache back through getKeyboardCache.
        super(settings, keyboardCache, uniqueKeysCache, null, null, null, null, null, null, null, null, null, null,
                null, false);
        this.layoutProvider = layoutProvider;
        this.textsTable = textsTable;
        this.config = config;
    }

    /** The default-argument form: bits 4 and 5 of {@code mask} take the caches from {@link KeyboardCaches}. */
    public KeyboardHolder(KeyboardLayoutSource layoutProvider, TextsTableProvider textsTable,
            KeyboardStateConfig config, SettingsHolder settings,
            Map<KeyboardId, SoftReference<KeyboardModel>> keyboardCache, UniqueKeysCache uniqueKeysCache, int mask,
            Object marker) {
        // For example, mask 48 (16 + 32) replaces both passed caches with fresh empty ones, while
        // mask 16 replaces only the keyboard cache. marker is not read.
        this(layoutProvider, textsTable, config, settings,
                (mask & 16) != 0 ? KeyboardCaches.keyboardCache() : keyboardCache,
                (mask & 32) != 0 ? KeyboardCaches.uniqueKeysCache() : uniqueKeysCache);
    }

    /** The shift and symbols state machine. */
    @Override
    public abstract KeyboardStateHandler getHandler();

    public KeyboardStateConfig getConfig() {
        return config;
    }

    public KeyboardLayoutSource getLayoutProvider() {
        return layoutProvider;
    }

    /** Shows the keyboards of {@code layouts}, starting with the letters. */
    public void setLayouts(KeyboardLayoutHolder layouts) {
        // withDefaults gets the holder's layout source, texts table and current cache, so the new
        // loader shares the keyboards already loaded; the 0 passed here has ALPHABET's value.
        setKeyboardLoader(layouts.withDefaults(layoutProvider, textsTable, getKeyboardCache()), 0, -1);
    }

    /** After the cursor moved: automatic capitals follow {@code autoCapsFlags} (0: none). */
    public void update(int autoCapsFlags, int recapitalizeMode) {
        requestUpdatingShiftState(autoCapsFlags, recapitalizeMode);
    }

    /** After an event was applied to the text. */
    public void onEvent(KeyboardInputEvent event, int autoCapsFlags, int recapitalizeMode) {
        onEventApplied(event, autoCapsFlags, recapitalizeMode);
    }

    /**
     * The editor's capitals state changed, for keyboard {@code keyboardId} of editor mode
     * {@code modeId}; dropped when that keyboard no longer shows.
     */
    public void updateShiftState(int autoCaps, boolean recapitalizing, int modeId, int keyboardId) {
        // Updates for a keyboard that no longer shows are dropped before the handler's mode
        // changes, so a late callback cannot switch the mode of the keyboard now showing.
        if (keyboardId != getKeyboardId()) {
            return;
        }
        getHandler().setMode(modeId);
        // The boolean becomes the recapitalize mode: 1 while recapitalizing, -1 otherwise.
        requestUpdatingShiftState(autoCaps, recapitalizing ? 1 : -1);
    }

    /** A key of keyboard {@code keyboardId} went down ({@code pressed}) or up. */
    public void updateKeyState(int code, boolean pressed, int modeId, int keyboardId) {
        // A press goes to onPressKey with true and a release to onReleaseKey with false; the mode
        // and keyboard ids pass through unchanged.
        if (pressed) {
            onPressKey(code, true, modeId, keyboardId);
        } else {
            onReleaseKey(code, false, modeId, keyboardId);
        }
    }

    /** What shows: see {@link #getKeyboardState()}. */
    public SwitcherState getState() {
        return getKeyboardState();
    }

    /** How {@code key} of {@code keyboard} is drawn: in the function-key colour or not, with its label and typeface. */
    public KeyDrawing createKeyDrawing(Context context, Key key, KeyboardModel keyboard, boolean darkTheme,
            KeyPreviewDrawParams keyPreviewDrawParams, KeyDrawParams keyDrawParams) {
        // Only the key, the keyboard and keyDrawParams are used; the context, darkTheme and the
        // preview params are not read here.
        return KeyDrawing.of(key, keyboard, keyDrawParams);
    }

    /** The context the keyboard's views are made in: the themed one. */
    public Context context() {
        return getThemedContext();
    }

    /** An input view holding just a keyboard view. */
    @Override
    public ViewGroup inflateInputView() {
        // Both views are made with the themed context. The single child added here is what
        // findKeyboardView returns for this view.
        InputView view = new InputView(context(), null);
        view.addView(new KeyboardView(context(), null));
        return view;
    }

    @Override
    public View findKeyboardFrame(ViewGroup iv) {
        // The input view itself serves as the keyboard frame.
        return iv;
    }

    /** The first keyboard view in {@code iv}. */
    @Override
    public KeyboardView findKeyboardView(ViewGroup iv) {
        // The search is depth-first in child order, so a KeyboardView nested in an earlier child
        // beats a later direct child, and a KeyboardView is not searched inside. The result is
        // null when there is none.
        for (int i = 0; i < iv.getChildCount(); i++) {
            View child = iv.getChildAt(i);
            if (child instanceof KeyboardView) {
                return (KeyboardView) child;
            }
            if (child instanceof ViewGroup) {
                KeyboardView found = findKeyboardView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The index of the keyboard shown, or -1. */
    public int getIndex() {
        return getKeyboardLoadedId();
    }

    /** How many keyboards are cached. */
    public int getCount() {
        // Counts cache entries, including those whose soft reference memory pressure has already
        // cleared, because the map still holds the entry.
        return getKeyboardCache().size();
    }
}
