package unnamed;

import java.lang.ref.SoftReference;
import java.util.Map;

/**
 * Switches a {@link KeyboardView} between the keyboards of one layout set: letters, shifted
 * letters, symbols. {@link #getHandler()} decides which one shows after each event; the holder
 * loads it, keeping loaded keyboards in its cache.
 */
public abstract class KeyboardHolder {
    /** Keyboard indexes: letters, manual shift, automatic shift, shift locked, shifted while locked, symbols. */
    public static final int ALPHABET = 0;
    public static final int ALPHABET_MANUAL_SHIFTED = 1;
    public static final int ALPHABET_AUTOMATIC_SHIFTED = 2;
    public static final int ALPHABET_SHIFT_LOCKED = 3;
    public static final int ALPHABET_SHIFT_LOCK_SHIFTED = 4;
    public static final int SYMBOLS = 5;
    public static final int SYMBOLS_SHIFTED = 6;

    protected final KeyboardLayoutProvider2 layoutProvider;
    protected final TextsTableProvider textsTable;
    protected final KeyboardStateConfig config;
    protected final SettingsHolder settings;
    protected final Map<KeyboardId, SoftReference<KeyboardModel>> keyboardCache;
    protected final UniqueKeysCache uniqueKeysCache;
    private KeyboardView keyboardView;
    private KeyboardLayoutHolder layouts;
    private int index = -1;

    public KeyboardHolder(KeyboardLayoutProvider2 layoutProvider, TextsTableProvider textsTable,
            KeyboardStateConfig config, SettingsHolder settings,
            Map<KeyboardId, SoftReference<KeyboardModel>> keyboardCache, UniqueKeysCache uniqueKeysCache) {
        this.layoutProvider = layoutProvider;
        this.textsTable = textsTable;
        this.config = config;
        this.settings = settings;
        this.keyboardCache = keyboardCache;
        this.uniqueKeysCache = uniqueKeysCache;
    }

    /** The default-argument form: bits 4 and 5 of {@code mask} take the caches from {@link KeyboardCaches}. */
    public KeyboardHolder(KeyboardLayoutProvider2 layoutProvider, TextsTableProvider textsTable,
            KeyboardStateConfig config, SettingsHolder settings,
            Map<KeyboardId, SoftReference<KeyboardModel>> keyboardCache, UniqueKeysCache uniqueKeysCache, int mask,
            Object marker) {
        this(layoutProvider, textsTable, config, settings,
                (mask & 16) != 0 ? KeyboardCaches.keyboardCache() : keyboardCache,
                (mask & 32) != 0 ? KeyboardCaches.uniqueKeysCache() : uniqueKeysCache);
    }

    /** The shift and symbols state machine. */
    public abstract KeyboardStateHandler getHandler();

    public KeyboardStateConfig getConfig() {
        return config;
    }

    public KeyboardLayoutProvider2 getLayoutProvider() {
        return layoutProvider;
    }

    public void setKeyboardView(KeyboardView keyboardView) {
        this.keyboardView = keyboardView;
    }

    /** Shows the keyboards of {@code layouts}, starting with the letters. */
    public void setLayouts(KeyboardLayoutHolder layouts) {
        this.layouts = layouts;
        getHandler().reset();
    }

    /** Shows keyboard {@code index} of the current layout set; nothing happens before it and a view are set. */
    public void loadKeyboard(int index) {
        if (layouts == null || keyboardView == null) {
            return;
        }
        KeyboardId id = new KeyboardId(index, layouts.getLayoutName());
        SoftReference<KeyboardModel> cached = keyboardCache.get(id);
        KeyboardModel keyboard = cached != null ? cached.get() : null;
        if (keyboard == null) {
            keyboard = layouts.load(index, layoutProvider, textsTable, uniqueKeysCache);
            keyboardCache.put(id, new SoftReference<>(keyboard));
        }
        this.index = index;
        keyboardView.setKeyboard(keyboard);
    }

    /** After the cursor moved: automatic capitals follow {@code autoCapsFlags} (0: none). */
    public void update(int autoCapsFlags, int recapitalizeMode) {
        getHandler().onUpdateShiftState(autoCapsFlags, recapitalizeMode);
    }

    /** After an event was applied to the text. */
    public void onEvent(KeyboardInputEvent event, int autoCapsFlags, int recapitalizeMode) {
        getHandler().onEvent(event, autoCapsFlags, recapitalizeMode);
    }

    /** The index of the keyboard shown, or -1. */
    public int getIndex() {
        return index;
    }

    /** How many keyboards are cached. */
    public int getCount() {
        return keyboardCache.size();
    }
}
