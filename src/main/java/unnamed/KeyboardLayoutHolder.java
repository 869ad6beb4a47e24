package unnamed;

import android.content.Context;

import net.lorbetix.write.R;

/** Loads the keyboards of one layout set (qwertycherokee, qwertycree...) for a context. */
public final class KeyboardLayoutHolder {
    public static final String DEFAULT_LAYOUT = "qwerty";

    private final Context context;
    private final KeyboardLayoutProvider2 provider;
    private String layoutName;

    public KeyboardLayoutHolder(Context context, KeyboardLayoutProvider2 provider, String layoutName) {
        this.context = context;
        this.provider = provider;
        this.layoutName = layoutName;
    }

    /** The default-argument form: bit 2 of {@code mask} names the {@link #DEFAULT_LAYOUT}. */
    public KeyboardLayoutHolder(Context context, KeyboardLayoutProvider2 provider, String layoutName, int mask,
            Object marker) {
        this(context, provider, (mask & 4) != 0 ? DEFAULT_LAYOUT : layoutName);
    }

    public String getLayoutName() {
        return layoutName;
    }

    public void setLayoutName(String layoutName) {
        this.layoutName = layoutName;
    }

    /**
     * Keyboard {@code index} of the set, from this holder's provider, or {@code fallback} when it
     * has none; keys {@link R.dimen#key_height} high.
     */
    public KeyboardModel load(int index, KeyboardLayoutProvider2 fallback, TextsTableProvider texts,
            UniqueKeysCache uniqueKeys) {
        KeyboardLayoutProvider2 source = provider != null ? provider : fallback;
        KeyboardModel keyboard = new KeyboardModel(new KeyboardId(index, layoutName),
                source.getLayout(layoutName, index, texts), null,
                context.getResources().getDimensionPixelSize(R.dimen.key_height));
        keyboard.setUniqueKeysCache(uniqueKeys);
        return keyboard;
    }
}
