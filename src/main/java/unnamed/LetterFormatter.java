/*
 * Supplies the default behaviour of a writing screen's per-language hooks: building letter items
 * from letter groups, laying out the leading rows of the output list, styling text and holders,
 * and mapping keys and indexes. Many methods are overridable hooks that return null, false, -1, an
 * empty result or their input unchanged. The concrete logic sits in the leading-row methods,
 * letter building, deletion length and descriptions. The leading-row path runs fillLeadingItems to
 * produce ids, getItemId to turn a list position into one of those ids or a saved
 * transliteration's id, getViewType to turn an id into a view type, and createViewHolder to build
 * the row. Some methods call the shared KeyboardLayoutProvider.instance rather than this object.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.NotImplementedError;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import net.lorbetix.write.MainActivity;
import net.lorbetix.write.R;
import net.lorbetix.write.list.CharacterListActivity;

public abstract class LetterFormatter {
    public TransliterationFlags dictionary;
    public boolean active;
    /**
     * Set once to -1 and final, so getSelectedIndex reports -1 unless a subclass overrides it.
     */
    public final int selectedIndex;
    public final boolean enabled;
    /**
     * getOutputLanguages uses this entry, built from code 511, when it is asked for language -1.
     */
    public final FixedLoudnessInfo defaultLanguage;
    /**
     * Holds the leading-item id that getViewType maps to type 15, which createViewHolder builds as
     * the output card.
     */
    public final long defaultLeadingItem;
    public final List<Object> wordLists;
    public final List<Object> extras;

    public LetterFormatter() {
        selectedIndex = -1;
        enabled = true;
        defaultLanguage = FixedLoudnessInfos.of((short) 511);
        defaultLeadingItem = 9223372034707292161L;
        wordLists = CollectionsKt.emptyList();
        extras = CollectionsKt.emptyList();
    }

    public static Object loadDataImpl(LetterFormatter formatter, Resources resources, Set set, LoadRequest request,
            LoadTarget target, int count, long time, LoadListener listener, Continuation handle) {
        throw new NotImplementedError("An operation is not implemented: Not implemented");
    }

    /** Fills in the default arguments of {@link #letter} selected by {@code mask}. */
    public static Word letterDefault(LetterFormatter formatter, Letter source, short lang, String u, int i,
            String title, int mask, Object superCall) {
        // A non-null superCall is rejected before any default is applied.
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: letter");
        }
        // Each set bit swaps in a default: bit 2 takes the letter's unicode for u, bit 4 sets i to
        // 0, and bit 8 takes getLetterLabel for title. buildLetterItems passes 14 (2|4|8), so all
        // three defaults apply and the null, 0 and null it passes are ignored.
        return formatter.letter(source, lang, (mask & 2) != 0 ? source.getUnicode() : u, (mask & 4) != 0 ? 0 : i,
                (mask & 8) != 0 ? formatter.getLetterLabel(source) : title);
    }

    /**
     * Returns one fixed value whatever lang is; subclasses can vary it per language.
     */
    public int getTitleRes(short lang) {
        return 2131951664;
    }

    /**
     * Delegates to computeDeleteLength. showComposing calls this on the shared provider instance,
     * with count 1 and the index just before the cursor.
     */
    public int deleteLength(CharSequence mComposing, int count, int index) {
        return computeDeleteLength(mComposing, count, index);
    }

    public ButtonOverlay createButtonOverlay(MainActivity activity, View v, WriteViewModel vm, InputListener il,
            ImageButton btnShow) {
        // When v has no such child ViewGroup, no overlay is created and null is returned.
        ViewGroup group = (ViewGroup) v.findViewById(2131427814);
        return group != null ? new ButtonOverlayView(activity, activity, group, btnShow, vm, il) : null;
    }

    /**
     * Walks back over variation selectors (U+FE00..U+FE0F) from {@code index}, counting them, and counts one more
     * if a surrogate pair ends there.
     */
    public final int computeDeleteLength(CharSequence sequence, int count, int index) {
        // Example: for 'e' followed by U+FE0F, with count 1 and index 1, the selector adds one and
        // index moves to 0; 'e' is not a low surrogate, so the result is 2. For a surrogate pair
        // with index on its low half, the result is count + 1, also 2 when count is 1.
        while (true) {
            char charAt = sequence.charAt(index);
            if ('\ufe00' > charAt || '\ufe0f' < charAt) {
                return Character.isLowSurrogate(charAt) && index > 0
                        && Character.isHighSurrogate(sequence.charAt(index - 1)) ? count + 1 : count;
            }
            count++;
            index--;
        }
    }

    /**
     * Uses the name in a described letter's description first. When the letter is not a
     * DescribedLetter, or its description or name is null, the letter's title is returned instead.
     */
    public final String getLetterLabel(Letter letter) {
        if (letter instanceof DescribedLetter) {
            LetterData.Description description = ((DescribedLetter) letter).getDescription();
            if (description != null) {
                String name = description.getName();
                if (name != null) {
                    return name;
                }
            }
        }
        return letter.getTitle();
    }

    public Pair<String, Locale> getLocaleForPath(short lang, String relativePath, LetterData.Path path) {
        return null;
    }

    public Object loadData(Resources resources, Set<String> set, LoadRequest request, LoadTarget target, int count,
            long time, LoadListener listener, Continuation<? super Unit> handle) {
        loadDataImpl(this, resources, set, request, target, count, time, listener, handle);
        throw null;
    }

    public boolean isDisabledFor(short lang) {
        return false;
    }

    public CharSequence formatValue(short lang, String newValue) {
        return newValue;
    }

    public boolean hasDictionary(short lang) {
        return false;
    }

    /**
     * Writes one line per part, each ending in a newline: base only when it is non-null and
     * differs from both cmd and uni, then uni, then cmd, then the Unicode name of uni's first code
     * point, then extra, then each script in array order.
     */
    public String buildDescription(String uni, String cmd, int i, Resources res, String base, String[] scripts,
            String extra) {
        StringBuilder builder = new StringBuilder();
        if (base != null && !Intrinsics.areEqual(base, cmd) && !Intrinsics.areEqual(base, uni)) {
            builder.append(base).append('\n');
        }
        builder.append(uni).append('\n');
        builder.append(cmd).append('\n');
        // A blank uni is skipped, so codePointAt always has a character to read. Character.getName
        // returns null for unassigned code points, and in that case no name line is written.
        if (!StringsKt.isBlank(uni)) {
            String name = Character.getName(Character.codePointAt(uni, 0));
            if (name != null) {
                builder.append(name).append('\n');
            }
        }
        if (extra != null) {
            builder.append(extra).append('\n');
        }
        if (scripts != null) {
            for (String script : scripts) {
                builder.append(script).append('\n');
            }
        }
        return builder.toString();
    }

    /**
     * Every group must be Primary or Secondary; buildLetterItems throws
     * NoWhenBranchMatchedException for any other kind.
     */
    public abstract List<LetterGroup> getLetterGroups(short lang);

    /**
     * An argument of 0 selects one value; every other argument selects the second.
     */
    public int getCaseIconRes(int i) {
        return i == 0 ? 2131428055 : 2131428056;
    }

    /** Maps a leading item id to its view type. */
    public int getViewType(long id) {
        int type;
        // The ids are compared one at a time, and an id outside the nine listed throws
        // IllegalArgumentException. Rows compared in isSameItem use the same ids, so the view
        // types there and here line up.
        if (id == 9223372034707292161L) {
            type = 15;
        } else if (id == 9223372034707292162L) {
            type = 14;
        } else if (id == 9223372034707292163L) {
            type = 16;
        } else if (id == 9223372034707292164L) {
            type = 17;
        } else if (id == 9223372034707292168L) {
            type = 38;
        } else if (id == 9223372034707292165L) {
            type = 26;
        } else if (id == 9223372034707292166L) {
            type = 37;
        } else if (id == 9223372034707292167L) {
            type = 35;
        } else {
            if (id != 9223372034707292169L) {
                throw new IllegalArgumentException();
            }
            type = 39;
        }
        return type;
    }

    /**
     * Reads the numeric code of the language of the state's output. isSameItem compares these
     * codes for the row of type 39.
     */
    public final short getOutputLanguage(OutputState state) {
        return state.getOutput().getLanguage().getCode();
    }

    public String getItemLabel(LetterItem<? extends Letter> letterItem) {
        return null;
    }

    public CharSequence getLetterSummary(Letter letter, PairItem simpleLetter) {
        return null;
    }

    public TransliterationFlags getDictionary() {
        return dictionary;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public List<WordEntry> getWords(String s) {
        return null;
    }

    public int indexOf(String str) {
        return -1;
    }

    /**
     * Flattens the groups in order. The letters of each group become Words through letterDefault
     * with mask 14, so each Word gets the letter's unicode, an i of 0 and the getLetterLabel
     * title. LetterListObserver calls this on the shared provider instance each time the language
     * changes.
     */
    public List<Word> buildLetterItems(short lang) {
        List<LetterGroup> groups = getLetterGroups(lang);
        ArrayList<Word> list = new ArrayList<>();
        for (LetterGroup group : groups) {
            Letter[] letters;
            if (group instanceof LetterGroup.Primary) {
                letters = ((LetterGroup.Primary) group).getLetters();
            } else {
                if (!(group instanceof LetterGroup.Secondary)) {
                    throw new NoWhenBranchMatchedException();
                }
                letters = ((LetterGroup.Secondary) group).getLetters();
            }
            Collection<Word> collection = new ArrayList<>(letters.length);
            for (Letter letter : letters) {
                collection.add(letterDefault(this, letter, lang, null, 0, null, 14, null));
            }
            CollectionsKt.addAll(list, collection);
        }
        return list;
    }

    public RecyclerView.Adapter<? extends RecyclerView.ViewHolder> createAdapter(WriteViewModel v,
            LifecycleOwner lifeOwner) {
        // The adapter starts with the view model's current letters. The observer registered next
        // replaces them with buildLetterItems output each time the language data emits a non-null
        // code, for as long as lifeOwner's lifecycle keeps the observation alive.
        LetterListAdapter adapter = new LetterListAdapter(v.getLetters(), v, v.getLetterListener(), null, 8, null);
        v.getLanguageData().observe(lifeOwner, new LetterListObserver(adapter));
        return adapter;
    }

    public KeyboardLayout createLayout(Alphabet alphabet) {
        return null;
    }

    public long getDefaultLeadingItem() {
        return defaultLeadingItem;
    }

    public boolean checkForChanges(LetterHolder l, Letter myLetter, PairItem itm, boolean markChanged) {
        return false;
    }

    public boolean checkForProblems(Letter myLetter, LetterHolder l, PairItem itm, List<LetterError> errors) {
        return false;
    }

    public void prepare(Context ctx, short lang) {
    }

    public void bindLetter(Letter myLetter, PairItem itm, LetterHolder l) {
    }

    public GridAdapter createGridAdapter(RecyclerView recyclerView) {
        Context context = recyclerView.getContext();
        // The first GridAdapter argument comes from an integer resource. The adapter is attached
        // to recyclerView before it is returned, so callers do not need to set it.
        int integer = context.getResources().getInteger(2131492948);
        GridAdapter adapter = new GridAdapter(integer, null, null, 6, null);
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    public void applyLetterStyle(Letter myLetter, LetterHolder l) {
        // Only StyledLetter instances get a style; any other letter leaves the holder as it is.
        if (myLetter instanceof StyledLetter) {
            LetterHolderStyles.applyStyle(l, ((StyledLetter) myLetter).getStyle());
        }
    }

    /** Looks the letter up in the cached sets first, then in the preferences, and caches the answer. */
    public boolean isUnlocked(Set<String> unlockedLetters, Set<String> lockedLetters, String u,
            SharedPreferences preferences) {
        boolean unlocked = false;
        // Both sets are caches owned by the caller. Once a letter is in either set, the
        // preferences are not read for it again, so a later change to its preference is not seen
        // until the caller clears the sets.
        if (unlockedLetters.contains(u)) {
            unlocked = true;
        } else if (!lockedLetters.contains(u)) {
            // With no preferences, the letter counts as locked and is cached in lockedLetters.
            if (preferences != null) {
                unlocked = preferences.getBoolean("unlocked-" + u, false);
            }
            if (unlocked) {
                unlockedLetters.add(u);
            } else {
                lockedLetters.add(u);
            }
        }
        return unlocked;
    }

    public void addDefaults(List<LoudnessInfo> l, List<? extends LoudnessInfo> list, int i, short lang) {
    }

    public boolean isDescendant(LetterNode it, LetterNode descendant) {
        return false;
    }

    public void bindItem(PairItem itm, LetterHolder l, Letter ltr, Resources res, short lang) {
    }

    /**
     * Only lang, u, title and i vary from call to call; the other Word arguments are fixed.
     */
    public final Word letter(Letter source, short lang, String u, int i, String title) {
        return new Word(lang, "", u, title, (short) 0, null, 0, null, 0, i, 496, null);
    }

    public void bindItemDetails(PairItem itm, LetterHolder l, Letter ltr, Resources res, short lang) {
    }

    /**
     * This default writes nothing to args, and restoreLetter returns null, so a letter only
     * survives a bundle round trip when a subclass overrides both.
     */
    public void saveLetter(Bundle args, Letter letter) {
    }

    /**
     * Allocates a fresh six-slot array on each call. Six matches the most ids fillLeadingItems can
     * append: one each for withSearch, the first and last ids that are always added, ad,
     * withHistory and non-empty text.
     */
    public long[] getLeadingItems(boolean withSearch, boolean withHistory, Output output, UnifiedNativeAd ad) {
        return fillLeadingItems(withSearch, withHistory, output, ad, new long[6]);
    }

    public boolean checkForWarnings(Letter myLetter, LetterHolder l, PairItem itm, List<LetterError> errors) {
        return false;
    }

    /** Writes the ids of the items shown before the saved transliterations into {@code arr}. */
    public long[] fillLeadingItems(boolean withSearch, boolean withHistory, Output output, UnifiedNativeAd ad,
            long[] arr) {
        // Each LongArrays.append takes the running count, and its result is used as the next
        // count. The nested call runs first, so with withSearch the id of type 14 comes before the
        // id of type 15; without it, type 15 starts at count 0. Example: withSearch true, no ad,
        // withHistory false and text "abc" give ids of types 14, 15, 17 and 39, a count of 4.
        int count = LongArrays.append(arr, withSearch ? LongArrays.append(arr, 0, 9223372034707292162L) : 0,
                9223372034707292161L);
        if (ad != null) {
            count = LongArrays.append(arr, count, 9223372034707292167L);
        }
        if (withHistory) {
            count = LongArrays.append(arr, count, 9223372034707292166L);
        }
        // Output text must be non-null here, and only non-empty text adds the row of type 17.
        if (output.getText().length() > 0) {
            count = LongArrays.append(arr, count, 9223372034707292164L);
        }
        // The id of type 39 is appended last, and the array is trimmed to the count that final
        // append returns.
        return LongArrays.trim(arr, LongArrays.append(arr, count, 9223372034707292169L));
    }

    /**
     * By default the caller's allowed flag passes through unchanged for every language;
     * allowsDelete does the same.
     */
    public boolean allowsInsert(short lang, boolean allowed) {
        return allowed;
    }

    public boolean bindHolder(RecyclerView.ViewHolder holder, int position, WriteActivityHost host, PositionInfo p,
            OutputState currentOutput, WriteViewModel vm, int offset, int count, boolean selected, boolean expanded) {
        return false;
    }

    public boolean allowsDelete(short lang, boolean allowed) {
        return allowed;
    }

    /** The writer's rows: the output card (15), the speech card (17) and the output language (39). */
    public OutputViewHolder createViewHolder(ViewGroup parent, OutputAdapter adapter, int viewType, WriteViewModel vm,
            MoreMenu.Listener onMore) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 15:
                return new OutputCardHolder(inflater.inflate(R.layout.output_card, parent, false));
            case 17:
                // Flag 2 reads the colours from the default preferences.
                return new TransliterationCardHolder(inflater.inflate(R.layout.speech_card, parent, false), null, 2, null);
            case 39:
                return new OutputLanguageHolder(inflater.inflate(R.layout.output_language_row, parent, false));
            default:
                throw new IllegalArgumentException();
        }
    }

    public boolean allowsSwipe(short lang) {
        return false;
    }

    public void setPosition(PositionTarget target, int position) {
        // A null target is ignored.
        if (target != null) {
            target.setPosition(position);
        }
    }

    public List<Word> filterResults(List<Word> result, String query) {
        return result;
    }

    public Letter restoreLetter(Bundle args) {
        return null;
    }

    /**
     * The result is ordered as follows: the entry for lang, which is defaultLanguage when lang is
     * -1; then whatever addDefaults appends from list, which is nothing in this class; then all
     * the fixed languages. The initial capacity covers the first entry plus the fixed list, and
     * the list grows if addDefaults adds more.
     */
    public List<LoudnessInfo> getOutputLanguages(short lang, List<? extends LoudnessInfo> list,
            List<? extends LoudnessInfo> fixedOutputLanguages) {
        ArrayList<LoudnessInfo> languages = new ArrayList<>(1 + fixedOutputLanguages.size());
        languages.add(lang == -1 ? defaultLanguage : FixedLoudnessInfos.of(lang));
        addDefaults(languages, list, 0, lang);
        languages.addAll(fixedOutputLanguages);
        return languages;
    }

    public void applyHolderStyle(LanguageHolder holder, Activity ctx, short lang) {
        Resources resources = ctx.getResources();
        // Reads flag 2 from the shared provider instance rather than from this object's hasFlag.
        // It then passes a fixed iconRes and no typeface or preferences.
        boolean flagged = KeyboardLayoutProvider.instance.hasFlag(lang, 2);
        applyStyleWithDefaults(holder, ctx, lang, resources, flagged, 2131165441, false, false, false, null, null);
    }

    public boolean hasFlag(short lang, int flag) {
        return false;
    }

    public final void selectFlag(short lang, boolean enabled) {
    }

    public final void resolveFlag(short lang, boolean enabled) {
    }

    public final void setLanguageEnabled(short lang, boolean enabled) {
    }

    public void applyStyle(StyledHolder holder, Context ctx, short lang, Resources res, boolean flagged, int iconRes,
            boolean showOriginal, boolean compact, boolean bold, Typeface typeface, SharedPreferences preferences) {
        holder.bind(ctx);
    }

    public int countLeadingItems(boolean withSearch, boolean withHistory, Output output,
            SavedTransliterations savedTransliterations, UnifiedNativeAd ad) {
        // The total row count is the leading rows plus the saved transliterations. The leading ids
        // are rebuilt through getLeadingItems, so an override of that method changes this count as
        // well.
        return savedTransliterations.size() + getLeadingItems(withSearch, withHistory, output, ad).length;
    }

    public void applyStyleWithDefaults(StyledHolder holder, Context ctx, short lang, Resources res, boolean flagged,
            int iconRes, boolean showOriginal, boolean compact, boolean bold, Typeface typeface,
            SharedPreferences preferences) {
        applyStyle(holder, ctx, lang, res, flagged, iconRes, showOriginal, compact, bold, typeface, preferences);
    }

    public TransliterationOutput transliterate(Transliterator mapperFrom, Transliterator mapperTo, CharSequence src,
            TransliterationOptions opts) {
        // mapperTo goes first and must be a converter, or the cast throws ClassCastException.
        return Transliterator.Companion.transliterate((AbstractPhonemeConverter<?>) mapperTo, mapperFrom, src, opts);
    }

    public int clampIndex(int i) {
        // Folds every negative value to -1; zero and positive values pass through.
        return i < 0 ? -1 : i;
    }

    public DefaultLetterAdapter createLetterView(ItemList<? extends ListItem> items,
            AlphabetLetter<CharacterInfo>[] refs, CharacterListActivity parentActivity, String filter,
            boolean hideHeaders) {
        return new DefaultLetterAdapter(items, refs, parentActivity, parentActivity, parentActivity, parentActivity,
                parentActivity, filter, hideHeaders);
    }

    public final int normalizeIndex(int i) {
        // Zero and positive values pass through. Negative values go to mapNegativeIndex, which
        // returns -1 unless a subclass overrides it.
        return i < 0 ? mapNegativeIndex(i) : i;
    }

    public HistoryAdapter createHistoryAdapter(FavsAdapter favsAdapter, View.OnClickListener apnd) {
        return new FavsAdapterWrapper(favsAdapter);
    }

    public int mapNegativeIndex(int i) {
        return -1;
    }

    public InputSuggestionAdapter createSuggestionAdapter(KeyboardView mInputView, RecyclerView rv, Transcriptor db,
            WriteViewModel vm) {
        return new InputSuggestionAdapter(mInputView, rv, db.getWordDatabase(), vm);
    }

    public int mapKeyToStringRes(int code) {
        // The fourteen key codes from -98735 to -98722 are swapped for fixed values; any other
        // code is returned unchanged.
        switch (code) {
            case -98735:
                code = 2131953699;
                break;
            case -98734:
                code = 2131953697;
                break;
            case -98733:
                code = 2131953698;
                break;
            case -98732:
                code = 2131953924;
                break;
            case -98731:
                code = 2131951622;
                break;
            case -98730:
                code = 2131952295;
                break;
            case -98729:
                code = 2131953586;
                break;
            case -98728:
                code = 2131953916;
                break;
            case -98727:
                code = 2131953396;
                break;
            case -98726:
                code = 2131952130;
                break;
            case -98725:
                code = 2131951827;
                break;
            case -98724:
                code = 2131951885;
                break;
            case -98723:
                code = 2131953404;
                break;
            case -98722:
                code = 2131953466;
                break;
            default:
                break;
        }
        return code;
    }

    /** Turns queries longer than two characters into prefix queries. */
    public String padQuery(String query) {
        // Example: "ab" stays "ab", "abc" becomes "abc*", and the empty query is returned as it
        // is.
        if (query.length() != 0) {
            int length = query.length();
            if (1 > length || 2 < length) {
                query = query + "*";
            }
        }
        return query;
    }

    public String getSubtitle(short lang) {
        return "";
    }

    public SpanBuilder buildSpans(int i, TextSpan[] spans, SpanStyle style) {
        // i and style are passed on to appendSpans, which fills the new builder one span at a
        // time.
        SpanBuilder builder = new SpanBuilder();
        appendSpans(spans, i, builder, style);
        return builder;
    }

    public void styleTextView(TextView tv, SpanStyle style, int typefaceStyle, int alignment, float size) {
        // The typeface passed on is null. applyTextStyle treats -1 for alignment and -1.0F for
        // size as leaving those settings unchanged.
        applyTextStyle(alignment, tv, size, typefaceStyle, null);
    }

    public final SpanBuilder appendSpans(TextSpan[] spans, int i, SpanBuilder ssBuilder, SpanStyle style) {
        // first stays true until addSpan accepts a span. So only the first accepted span is
        // resolved as first, and rejected spans before it do not use up that position.
        boolean first = true;
        for (TextSpan span : spans) {
            if (ssBuilder.addSpan(SpanStyles.resolve(i, first, span.getType()), span.getRange(), span.getType(),
                    style)) {
                first = false;
            }
        }
        return ssBuilder;
    }

    @SuppressLint("ObsoleteSdkInt")
    public final void applyTextStyle(int alignment, TextView tv, float size, int typefaceStyle, Typeface typeface) {
        // Alignment and size are applied only on API 17 or later, while the typeface is set on
        // every version.
        if (Build.VERSION.SDK_INT >= 17) {
            if (alignment != -1) {
                tv.setTextAlignment(alignment);
            }
            if (size != -1.0F) {
                tv.setTextSize(size);
            }
        }
        // A typefaceStyle of -1 selects the one-argument setTypeface, so no style is forced.
        if (typefaceStyle == -1) {
            tv.setTypeface(typeface);
        } else {
            tv.setTypeface(typeface, typefaceStyle);
        }
    }

    public SpeechRef createSpeech(CharSequence textToSpeak, TextToSpeech tts, Locale[] localesPreferred) {
        // localesPreferred must hold at least one locale. When the first one is not available,
        // pickLocale chooses from the whole array. The third SpeechRef argument is then true only
        // when pickLocale returns that same first Locale object, because the comparison is by
        // reference.
        Locale locale = localesPreferred[0];
        SpeechRef speech;
        if (SpeechLocales.isAvailable(tts, locale)) {
            speech = new SpeechRef(textToSpeak, locale, true);
        } else {
            Locale fallback = SpeechLocales.pickLocale(tts, localesPreferred);
            speech = new SpeechRef(textToSpeak, fallback, locale == fallback);
        }
        return speech;
    }

    public void bindChildren(LetterButton[] children, Letter[] chars, short outputLang, short inputLang, int mode,
            LetterOpener opener, WriteActivityHost host, int startIndex, boolean compact, int width, int height,
            int padding, int color, int style) {
        // children and chars are walked in step. Once chars runs out, the remaining children are
        // bound with a null letter, no reference and no label. Each child's position is startIndex
        // plus its index, so with startIndex 10 the third child gets 12.
        int index = 0;
        for (LetterButton child : children) {
            Letter letter = index < chars.length ? chars[index] : null;
            AlphabetLetter ref = letter != null ? new AlphabetLetter<>(outputLang, letter) : null;
            String label = null;
            // Labels are chosen in this order: number, then code, then name. Any other letter type
            // gets no label.
            if (letter instanceof NumberLetter) {
                label = String.valueOf(((NumberLetter) letter).getNumber());
            } else if (letter instanceof CodeLetter) {
                label = String.valueOf(((CodeLetter) letter).getCode());
            } else if (letter instanceof NamedLetter) {
                label = ((NamedLetter) letter).getName();
            }
            LetterButton.bindDefault(child, outputLang, inputLang, ref, LetterIcons.iconOf(letter), label, null, opener,
                    null, host, mode, padding, color, style, false, startIndex + index, false, 32768, null);
            index++;
        }
    }

    public void showComposing(ComposingHolder holder, CharSequence composing, int i) {
        // Starts one char before the cursor with count 1, so the base character is included; at the
        // start there is nothing to delete. The shared instance's deleteLength is used, not this object's.
        holder.showComposing(composing, i, i > 0 ? KeyboardLayoutProvider.instance.deleteLength(composing, 1, i - 1) : 0);
    }

    public boolean showsKeyboard(short lang) {
        return true;
    }

    public int getMaxLength(short lang) {
        return -1;
    }

    public short selectLanguage(short lang, boolean reset, int count) {
        // Returns -1 when reset is set or count is zero or negative; otherwise returns lang
        // unchanged.
        return reset || count <= 0 ? (short) -1 : lang;
    }

    /** Tells whether the item at {@code position} shows the same content in the old and the new state. */
    public final boolean isSameItem(int position, boolean withSearch, short oldLang, short newLang,
            boolean withHistory, OutputState oldOutput, OutputState newOutput,
            SavedTransliterations savedTransliterationsOld, SavedTransliterations savedTransliterationsNew,
            UnifiedNativeAd ad, UnifiedNativeAd newAd) {
        // Both the leading ids and the item id come from the old output and the old ad, so
        // position is read against the old layout.
        Output output = oldOutput.getOutput();
        long[] leadingItems = getLeadingItems(withSearch, withHistory, output, ad);
        Output newOutputData = newOutput.getOutput();
        long itemId = getItemId(position, withSearch, output, savedTransliterationsOld, leadingItems);
        // The row of type 14 always counts as unchanged, and the row of type 37 changes only with
        // the language.
        if (itemId == 9223372034707292162L) {
            return true;
        }
        if (itemId == 9223372034707292166L) {
            return newLang == oldLang;
        }
        CharSequence oldText;
        CharSequence newText;
        // Three rows each compare one text pair: type 15 compares display text, type 26 compares
        // transcription, and type 16 compares raw text. The comparison after the chain is a
        // null-tolerant equals.
        if (itemId == 9223372034707292161L) {
            oldText = oldOutput.getDisplayText();
            newText = newOutput.getDisplayText();
        } else if (itemId == 9223372034707292165L) {
            oldText = output.getTranscription();
            newText = newOutputData.getTranscription();
        } else if (itemId == 9223372034707292163L) {
            oldText = output.getText();
            newText = newOutputData.getText();
        } else if (itemId == 9223372034707292164L) {
            // The row of type 17 counts as unchanged only when both the transcription and the
            // language are equal.
            return Intrinsics.areEqual(output.getTranscription(), newOutputData.getTranscription())
                    && Intrinsics.areEqual(output.getLanguage(), newOutputData.getLanguage());
        } else if (itemId == 9223372034707292167L) {
            // The ad row compares by identity, so an equal but distinct ad object counts as
            // changed.
            return ad == newAd;
        } else if (itemId == 9223372034707292169L) {
            return getOutputLanguage(oldOutput) == getOutputLanguage(newOutput);
        } else {
            // Any other id, such as a saved transliteration's, counts as unchanged.
            return true;
        }
        return Intrinsics.areEqual(oldText, newText);
    }

    public boolean supportsPrediction(short lang) {
        return true;
    }

    public long getItemId(int position, boolean withSearch, Output output,
            SavedTransliterations savedTransliterations, long[] leadingItems) {
        // Positions below the leading count index leadingItems, and later positions are shifted
        // into the saved list. Example: with 3 leading ids, position 5 reads saved item 2.
        return position < leadingItems.length ? leadingItems[position]
                : savedTransliterations.get(position - leadingItems.length).getId();
    }

    public boolean supportsSearch(short lang) {
        return true;
    }

    public Typeface loadTypeface(Context context, short alphabet) {
        return null;
    }

    public void renderComposing(ComposingView view, short model, short dictionary, Transcriptor transcriptor,
            ScopeProvider scopeProvider) {
    }

    public Map<String, Set<String>> getSymbolGroups(short model) {
        return null;
    }

    public void applyKeyText(KeyTextView view, KeyItem key, Map<String, Set<String>> keyRanges, KeyContext context) {
    }

    public CharSequence resolveKeyCharacter(KeyTextWriter writer, KeyItem key, Map<String, Set<String>> keyRanges,
            KeyContext context) {
        return null;
    }

    public PageKeyboard createLettersView(boolean wordCase, short model, Resources res, int dimensionId,
            Typeface typeface) {
        return null;
    }

    public PageKeyboard createSymbolsView(boolean wordCase, short model, Resources res, int dimensionId,
            Typeface typeface) {
        return null;
    }

    public boolean supportsLayout(short model) {
        return false;
    }

    public RankedItem<? extends PageKeyboard>[] buildKeyboardPages(PanelOwner owner, short model, Resources res,
            SharedPreferences preferences, Typeface typeface, int dimensionId,
            Map<String, SoftReference<PageKeyboard>> alphaSoftRefs,
            Map<String, SoftReference<PageKeyboard>> symbolsSoftRefs, boolean displayIds, boolean useRoundedKeys,
            boolean allowKeyTints, boolean alwaysShowCharacterMarks) {
        return new RankedItem[0];
    }

    public String getLanguageName(short model) {
        return null;
    }

    public KeyboardState getKeyboardByMode(Context context, short model, KeyboardHost host, PageKeyboard letters,
            PageKeyboard alternateLetters, RankedItem<? extends PageKeyboard>[] subKeyboards) {
        return null;
    }

    public boolean isSpecialCharacter(short model, String unicode) {
        return false;
    }

    public void bindHolder(RecyclerView.RecycledViewPool pool, int position, CharacterViewBase holder, Sized item,
            FontRecord fontRecord, PlayListener onPlayListener, PlayNameListener onPlayNameListener, RasProvider ras,
            BillingProvider billingProvider, Unlocker unlocker, RequestListener onRequestListener, DetailOpener opener,
            OpenLetterListener openLetterListener) {
    }

    public CharacterViewBase createHolder(FontRecord fontRecord, ViewGroup parent, Unlocker unlocker,
            BillingProvider billingProvider, RequestListener onRequestListener, int viewType,
            OpenLetterListener openLetterListener, DetailOpener opener, RecyclerView.RecycledViewPool viewPool,
            PlayNameListener onPlayName, PlayListener onPlayListener) {
        return null;
    }

    public List<KeyItem> getSections(short model) {
        return CollectionsKt.emptyList();
    }

    /** Shows the keyboard card's pages for {@code mode}, starting with the letters. */
    public void bindPanel(KeyboardViewHolder holder, BottomPanel<?> panel, short mode) {
        KeyboardLifecycle.bindPanel(holder, panel, mode);
    }

    /** Hands the trim level on to the card items of {@code source}, when there is one. */
    public void dispatchIndex(CardItemSource source, int level) {
        if (source != null) {
            source.trimMemory(level);
        }
    }
}
