/*
 * Builds the keyboards of one named layout set on demand and caches them as soft references, keyed
 * by id and layout name, so a keyboard is rebuilt only after the garbage collector cleared it or
 * the name changed. Layouts come from the holder's own source, or from the fallback set by
 * withDefaults when that source is null. withDefaults can also replace the texts and the cache map
 * with those of a switcher. load reports a failed build, substitutes the letters and records which
 * id was really loaded.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import net.lorbetix.write.R;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * Loads the keyboards of one layout set (qwertycherokee, qwertycree...) for a context: the loader
 * of a {@link KeyboardHolder}. Loaded keyboards are kept in the holder's cache.
 */
public final class KeyboardLayoutHolder implements KeyboardLoader {
    public static final String DEFAULT_LAYOUT = "qwerty";

    private final Context context;
    private final KeyboardLayoutSource provider;
    private String layoutName;
    private KeyboardLayoutSource fallback;
    private TextsTableProvider texts = DefaultInputPolicy.INSTANCE;
    /**
     * withDefaults may replace this map so several holders share one cache. The key includes the
     * layout name, so after setLayoutName the old entries are missed rather than reused.
     */
    private Map<KeyboardId, SoftReference<KeyboardModel>> cache = new HashMap<>();
    private int keyHeight;
    private Typeface typeface;
    /**
     * Stays -1 until the first successful load. After that it is the id actually returned, which
     * is ALPHABET when the requested keyboard failed.
     */
    private int loadedId = -1;

    public KeyboardLayoutHolder(Context context, KeyboardLayoutSource provider, String layoutName) {
        this.context = context;
        this.provider = provider;
        this.layoutName = layoutName;
        // The resource height is the default, and the six-argument constructor overrides it only
        // with a positive value.
        this.keyHeight = context.getResources().getDimensionPixelSize(R.dimen.key_height);
    }

    /** The default-argument form: bit 2 of {@code mask} names the {@link #DEFAULT_LAYOUT}. */
    public KeyboardLayoutHolder(Context context, KeyboardLayoutSource provider, String layoutName, int mask,
            Object marker) {
        // Example: mask 4 ignores layoutName and uses "qwerty", while mask 0 keeps it; no other
        // bit is read.
        this(context, provider, (mask & 4) != 0 ? DEFAULT_LAYOUT : layoutName);
    }

    /**
     * The system keyboard's loader (KeyboardLayoutSetBuilder): keys {@code keyHeight} pixels high
     * (0: {@link R.dimen#key_height}) with letters in {@code typeface}.
     */
    public KeyboardLayoutHolder(Context context, KeyboardLayoutSource provider, String layoutName,
            TextsTableProvider texts, int keyHeight, Typeface typeface) {
        this(context, provider, layoutName);
        this.texts = texts;
        // A zero or negative height keeps the resource height set by the three-argument
        // constructor.
        if (keyHeight > 0) {
            this.keyHeight = keyHeight;
        }
        this.typeface = typeface;
    }

    /**
     * Where the layouts come from when this holder has no provider, the texts of the function keys
     * and where loaded keyboards are kept: those of the switcher that shows them.
     */
    KeyboardLayoutHolder withDefaults(KeyboardLayoutSource fallback, TextsTableProvider texts,
            Map<KeyboardId, SoftReference<KeyboardModel>> cache) {
        this.fallback = fallback;
        this.texts = texts;
        // Once the cache is replaced, keyboards held in the previous map are no longer found by
        // this holder.
        this.cache = cache;
        return this;
    }

    public String getLayoutName() {
        return layoutName;
    }

    public void setLayoutName(String layoutName) {
        this.layoutName = layoutName;
    }

    @Override
    public int getLoadedId() {
        return loadedId;
    }

    /**
     * Keyboard {@code id} of the set. A layout that fails to build is reported and the letters
     * (id 0) show in its place.
     */
    @Override
    public Pair<List<Throwable>, KeyboardModel> load(int id, UniqueKeysCache uniqueKeys) {
        List<Throwable> errors = new ArrayList<>();
        KeyboardModel keyboard;
        try {
            keyboard = keyboard(id, uniqueKeys);
        } catch (RuntimeException e) {
            if (id == KeyboardHolder.ALPHABET) {
                throw e;
            }
            errors.add(e);
            // The id changes together with the keyboard, so loadedId names the keyboard really
            // returned.
            id = KeyboardHolder.ALPHABET;
            keyboard = keyboard(id, uniqueKeys);
        }
        // Set only after a keyboard came back; a thrown exception leaves the previous value.
        loadedId = id;
        return new Pair<>(errors, keyboard);
    }

    private KeyboardModel keyboard(int index, UniqueKeysCache uniqueKeys) {
        KeyboardId id = new KeyboardId(index, layoutName);
        SoftReference<KeyboardModel> cached = cache.get(id);
        // A soft reference the collector has cleared reads as null and is treated like a missing
        // entry.
        KeyboardModel keyboard = cached != null ? cached.get() : null;
        if (keyboard == null) {
            // The provider from the constructor wins, and the fallback is used only when it is
            // null, so withDefaults must run first in that case.
            KeyboardLayoutSource source = provider != null ? provider : fallback;
            keyboard = new KeyboardModel(id, source.getLayout(layoutName, index, texts), typeface, keyHeight);
            // Only the call that builds the keyboard attaches its unique-keys cache; later loads
            // of the cached keyboard keep the first one.
            keyboard.setUniqueKeysCache(uniqueKeys);
            cache.put(id, new SoftReference<>(keyboard));
        }
        return keyboard;
    }
}
