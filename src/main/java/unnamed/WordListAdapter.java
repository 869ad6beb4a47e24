/*
 * RecyclerView adapter for TransliterationLetter items. Word rows are bound with the item, the
 * append click listener, the delete-from-favorites listener, and a flag that is true when the view
 * model does not mark the item. Message rows get fixed text, and any other holder goes to the base
 * adapter. Item descriptions come from definitionProvider, and subtitles come from the optional
 * titleFormatter.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class WordListAdapter extends ItemListAdapter {

    public final TitleFormatter titleFormatter;

    public final DefinitionProvider definitionProvider;

    public final WordListViewModel vm;

    public final CompoundButton.OnCheckedChangeListener deleteFromFavoritesListener;

    /**
     * Kotlin default-argument bridge: when bit 32 of mask is set, the list argument was omitted
     * and null is passed instead, so mask 32 gives a null list.
     */
    public WordListAdapter(TitleFormatter titleFormatter, DefinitionProvider definitionProvider, View.OnClickListener appendListener, WordListViewModel vm, CompoundButton.OnCheckedChangeListener deleteFromFavoritesListener, List list, int mask, DefaultConstructorMarker marker) {
        this(titleFormatter, definitionProvider, appendListener, vm, deleteFromFavoritesListener, (mask & 32) != 0 ? null : list);
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WordViewHolder) {
            List<TransliterationLetter> list = getItems();
            // A null item list, or a null entry at this position, returns without binding the word
            // row.
            if (list != null) {
                TransliterationLetter item = list.get(position);
                if (item != null) {
                    // The flag is inverted: an item the view model marks passes false.
                    WordViewHolder.bindWithDefaults((WordViewHolder) holder, item, getAppendClickListener(), this.deleteFromFavoritesListener, !this.vm.isMarked(item), null, 16, null);
                    return;
                }
                return;
            }
            return;
        }
        if (holder instanceof MessageViewHolder) {
            bindMessageHolder((MessageViewHolder) holder);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public String getDescription(TransliterationLetter title) {
        // Looks up the definition from the item's title and font, and also passes the item itself.
        return this.definitionProvider.getDefinition(title.getTitle(), title.getFont(), title);
    }

    @Override
    public CharSequence formatSubtitle(TransliterationLetter title) {
        TitleFormatter formatter = this.titleFormatter;
        // Without a formatter there is no subtitle, and null is returned.
        if (formatter != null) {
            return formatter.format(title.getTitle(), title.getFont(), title);
        }
        return null;
    }

    public WordListAdapter(TitleFormatter titleFormatter, DefinitionProvider definitionProvider, View.OnClickListener appendListener, WordListViewModel vm, CompoundButton.OnCheckedChangeListener deleteFromFavoritesListener, List<? extends TransliterationLetter> list) {
        super(appendListener, list);
        this.titleFormatter = titleFormatter;
        this.definitionProvider = definitionProvider;
        this.vm = vm;
        this.deleteFromFavoritesListener = deleteFromFavoritesListener;
    }

    public void bindMessageHolder(MessageViewHolder holder) {
        // Every message row gets the same text resource and the 0.1f value; no item data is used.
        holder.bind(null, new ResText(2131953712, 0, 2, null), 0.1f);
    }
}
