/*
 * Tells DiffUtil how a list built from transliteration output, saved entries and a native ad
 * changed between two snapshots. Both list sizes and every item key come from the shared
 * KeyboardLayoutProvider, which gets the same direction flags plus each side's output, saved
 * entries and ad. Rows are the same item when their keys match, and isSameItem decides whether
 * their contents match.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import kotlin.jvm.internal.Intrinsics;

public final class TransliterationDiffCallback extends DiffUtil.Callback
{

    /**
     * Shared by both snapshots; the direction flags are not split into old and new.
     */
    public final boolean isFromEnglish;

    public final boolean isToEnglish;

    public final OutputState oldState;

    public OutputState newState;

    public final short oldIndex;

    public short newIndex;

    public SavedTransliterations savedOld;

    public SavedTransliterations savedNew;

    public UnifiedNativeAd oldAd;

    public UnifiedNativeAd newAd;

    public TransliterationDiffCallback(
            boolean isFromEnglish,
            boolean isToEnglish,
            OutputState old,
            OutputState newState,
            short oldIndex,
            short newIndex,
            SavedTransliterations savedTransliterationsOld,
            SavedTransliterations savedTransliterationsNew,
            UnifiedNativeAd oldAd,
            UnifiedNativeAd newAd)
    {

        // States and saved entries must be non-null; the two ads are not checked.
        Intrinsics.checkNotNullParameter(old, "old");
        Intrinsics.checkNotNullParameter(newState, "new");
        Intrinsics.checkNotNullParameter(savedTransliterationsOld, "savedTransliterationsOld");
        Intrinsics.checkNotNullParameter(savedTransliterationsNew, "savedTransliterationsNew");

        this.isFromEnglish = isFromEnglish;

        this.isToEnglish = isToEnglish;

        this.oldState = old;

        this.newState = newState;

        this.oldIndex = oldIndex;

        this.newIndex = newIndex;

        this.savedOld = savedTransliterationsOld;

        this.savedNew = savedTransliterationsNew;

        this.oldAd = oldAd;

        this.newAd = newAd;
    }

    @Override
    public int getOldListSize()
    {

        // The old size comes from the old output, saved entries and ad; getNewListSize mirrors
        // this for the new side.
        return KeyboardLayoutProvider.instance.countLeadingItems(isFromEnglish, isToEnglish, oldState.getOutput(), savedOld, oldAd);
    }

    @Override
    public int getNewListSize()
    {

        return KeyboardLayoutProvider.instance.countLeadingItems(isFromEnglish, isToEnglish, newState.getOutput(), savedNew, newAd);
    }

    /**
     * The leading rows are worked out from the new entries and new ad, so moving or removing the ad
     * shifts the keys of later items.
     */
    public final long getNewKey(int newItemPosition)
    {

        return KeyboardLayoutProvider.instance.getItemId(newItemPosition, isFromEnglish, newState.getOutput(), savedNew,
                (KeyboardLayoutProvider.instance.getLeadingItems(isFromEnglish, isToEnglish, newState.getOutput(), newAd)));
    }


    /**
     * Built exactly like getNewKey but from the old output, saved entries and ad, so the two keys
     * can be compared.
     */
    public final long getOldKey(int oldItemPosition)
    {

        return KeyboardLayoutProvider.instance.getItemId(oldItemPosition, isFromEnglish, oldState.getOutput(), savedOld,
                KeyboardLayoutProvider.instance.getLeadingItems(isFromEnglish, isToEnglish, oldState.getOutput(), oldAd));
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition)
    {

        // Equal keys make DiffUtil treat the rows as one item that stayed or moved, and only then
        // ask areContentsTheSame.
        return getOldKey(oldItemPosition) == getNewKey(newItemPosition);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition)
    {

        // Content equality is left wholly to isSameItem, which gets both states, both saved sets,
        // both ads and the two stored indices.
        return KeyboardLayoutProvider.instance.isSameItem(oldItemPosition, isFromEnglish, newIndex, oldIndex, isToEnglish,
                oldState, newState, savedOld, savedNew, oldAd, newAd);
    }
}
