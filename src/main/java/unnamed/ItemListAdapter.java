/*
 * Feeds a RecyclerView from a nullable list of TransliterationLetter entries, where a null list
 * means no rows. onCreateViewHolder picks a holder class by view type. onBindViewHolder fills only
 * the primary and secondary item holders, through bindItem, which draws on the overridable
 * getDescription and formatSubtitle hooks and on a typeface from the shared
 * KeyboardLayoutProvider. updateItems and clearItems replace the list and refresh the view, while
 * setItems swaps it without notifying. Row ids are entry ids shifted by a fixed offset.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class ItemListAdapter extends BaseListAdapter<RecyclerView.ViewHolder>
{

    /**
     * Checked non-null at construction and handed to each bound holder as its click listener.
     */
    public final View.OnClickListener appendClickListener;

    public List<? extends TransliterationLetter> items;

    /**
     * While true, getItemCount reports zero rows whatever the list holds.
     */
    public boolean appendVisible;

    public ItemListAdapter(View.OnClickListener appendListener, List<? extends TransliterationLetter> items)
    {

        Intrinsics.checkNotNullParameter(appendListener, "appendListener");

        this.appendClickListener = appendListener;

        this.items = items;
    }

    /**
     * Default-argument bridge for clearItems; notify defaults to true when bit 0 of the mask is set.
     */
    public static void clearItemsWithDefaults(ItemListAdapter adapter, boolean notify, int mask, Object marker)
    {

        // A non-null marker is refused, so only the plain default-argument path works.
        if (marker != null)
        {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: clear");
        }

        // Example: mask 1 with notify false still notifies; mask 0 passes notify through
        // unchanged.
        adapter.clearItems((mask & 1) != 0 ? true : notify);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType)
    {

        Intrinsics.checkNotNullParameter(parent, "parent");

        switch (viewType)
        {
            // Types 1016 and 1017 build identical collapsible header holders from the same layout.
            case 1016:
                return new CollapsibleHeaderViewHolder(ViewHolders.inflate(parent, 2131624091), false, 2, null);

            case 1017:
                return new CollapsibleHeaderViewHolder(ViewHolders.inflate(parent, 2131624091), false, 2, null);

            case CardTypes.FAVORITE:
                return new FavoriteViewHolder(ViewHolders.inflate(parent, 2131624100));

            case TYPE_ITEM:
                return ViewHolders.create(parent);

            default:
                return new ItemViewHolder(ViewHolders.inflate(parent, 2131624196));
        }
    }

    /**
     * Append click listener passed to bound items.
     */
    public final View.OnClickListener getAppendClickListener()
    {

        return this.appendClickListener;
    }

    public boolean isAppendVisible()
    {

        return this.appendVisible;
    }

    public final void setItems(List<? extends TransliterationLetter> items)
    {

        // Does not call notifyDataSetChanged, so the caller must refresh the view afterwards.
        this.items = items;
    }

    public final void updateItems(List<Source> items)
    {

        // A null list clears the items and notifies, just as the non-null branch notifies.
        if (items == null)
        {
            clearItems(true);
        }
        else
        {
            this.items = items;

            notifyDataSetChanged();
        }
    }

    public final void clearItems(boolean notify)
    {

        this.items = null;

        if (notify)
        {
            notifyDataSetChanged();
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position)
    {

        Intrinsics.checkNotNullParameter(holder, "holder");

        // Header, favorite and other holders stay as inflated. The cast requires both matched
        // types to be SuggestionViewHolder subtypes.
        if (holder instanceof PrimaryItemViewHolder || holder instanceof SecondaryItemViewHolder)
        {
            bindItem(position, (SuggestionViewHolder) holder);
        }
    }

    /**
     * Binds the item at the given position to the holder.
     */
    public void bindItem(int position, SuggestionViewHolder holder)
    {

        Intrinsics.checkNotNullParameter(holder, "holder");

        List<? extends TransliterationLetter> items = this.items;

        if (items == null)
        {
            return;
        }

        TransliterationLetter item = items.get(position);

        if (item == null)
        {
            return;
        }

        String description = getDescription(item);

        CharSequence subtitle = formatSubtitle(item);

        String desc = null;

        NamedItem named = !(item instanceof NamedItem) ? null : (NamedItem) item;

        // A NamedItem's display name wins; a non-NamedItem or a null display name falls back to
        // getName.
        if (named != null)
        {
            desc = named.getDisplayName();
        }

        if (desc == null)
        {
            desc = item.getName();
        }

        String title = item.getTitle();

        View.OnClickListener listener = this.appendClickListener;

        KeyboardLayoutProvider provider = KeyboardLayoutProvider.instance;

        View itemView = holder.itemView;

        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");

        Context context = itemView.getContext();

        Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");

        // The typeface is resolved from the item's font using the holder's own context.
        holder.bindDisplay(desc, subtitle, title, description, listener, provider.loadTypeface(context, item.getFont()));
    }

    @Override
    public int getItemCount()
    {

        List<? extends TransliterationLetter> items = this.items;

        // Example: a list of 3 with appendVisible false gives 3; a null list, or appendVisible
        // true, gives 0.
        return !isAppendVisible() && items != null ? items.size() : 0;
    }

    /**
     * Overridable hook; this version yields null, so bindItem passes no description, and
     * formatSubtitle below does the same for the subtitle.
     */
    public String getDescription(TransliterationLetter item)
    {

        return null;
    }

    public CharSequence formatSubtitle(TransliterationLetter item)
    {

        return null;
    }

    @Override
    public long getItemId(int position)
    {

        List<? extends TransliterationLetter> items = this.items;

        TransliterationLetter item;

        int id;

        if (items != null && (item = items.get(position)) != null)
        {
            id = item.getId();
        }
        else
        {
            id = 0;
        }

        // A missing list or null entry counts as id 0. The int id is widened to long before the
        // add, so id 5 gives 2305843004918726661.
        return id + 2305843004918726656L;
    }

    public final List<TransliterationLetter> getItems()
    {

        // Unchecked cast that returns the stored list itself, or null.
        return (List<TransliterationLetter>) this.items;
    }
}
