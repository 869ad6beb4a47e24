/*
 * Backs a dropdown of language options drawn as a tree: each row gets a box-drawing prefix worked
 * out from its depth and its next neighbour, a lock-or-wrench button, a title, a subtitle and an
 * optional highlight. Concrete subclasses supply the item list. The prefix is drawn in a typeface
 * taken from a weakly held FontRecord, so that font is applied only while the host is still
 * reachable.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.lang.ref.WeakReference;
import java.util.List;

import net.lorbetix.write.R;

public abstract class TreeDropdownAdapter extends BaseAdapter implements TreeAdapterSource {
    public abstract List<LanguageOption> getItems();

    public final int viewType;
    public final int layoutRes;
    public final boolean highlightEnabled;
    /**
     * Held weakly so the adapter does not keep the host alive; it may be null or cleared, and
     * bindText then leaves the typeface unchanged.
     */
    public WeakReference<FontRecord> host;
    public final boolean selectable;
    @Override public boolean isSelectable() { return selectable; }
    @Override public final int getViewType() { return viewType; }
    @Override public final WeakReference<FontRecord> getHost() { return host; }
    public final void setHost(WeakReference<FontRecord> value) { host = value; }

    public TreeDropdownAdapter(int viewType, int layoutRes, boolean highlightEnabled, WeakReference<FontRecord> host, boolean selectable) {
        this.viewType = viewType;
        this.layoutRes = layoutRes;
        this.highlightEnabled = highlightEnabled;
        this.host = host;
        this.selectable = selectable;
    }

    // Box-drawing prefix that shows where the item sits in the tree.
    public final String buildTreePrefix(int index, LanguageOption option) {
        // Scans the whole list on every call to learn whether any depth-2 row exists.
        boolean hasChildGroups = false;
        for (LanguageOption item : getItems()) {
            if (item.getDepth() == 2) {
                hasChildGroups = true;
                break;
            }
        }
        String prefix;
        // A depth-1 item opens with "┌" only when at least one depth-2 item is present.
        if (option.getDepth() == 1 && hasChildGroups) {
            prefix = "┌";
        } else if (option.getDepth() == 2) {
            // A depth-2 item closes with "└" when it is last or the next item is not depth 2; with
            // depths [1,2,2], index 1 gets "├" and index 2 gets "└".
            prefix = getItems().size() <= index + 1 || getItems().get(index + 1).getDepth() != 2 ? "└" : "├";
        } else {
            // All other depths look their prefix up by option code.
            prefix = TreeSymbols.DEFAULT.get(option.getCode());
        }

        return prefix;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
       if (convertView == null) {
           convertView = LanguageViewBinder.inflate(layoutRes, parent);
       }
       LanguageOption option = get(position);
       TextView main = convertView.findViewById(R.id.dropdown_text);
       TextView sub = convertView.findViewById(R.id.dropdown_text_subtitle);
       ImageButton btn = convertView.findViewById(R.id.lock_or_wrench);
       // Neither child takes focus, leaving focus to the dropdown row itself.
       btn.setFocusable(false);
       main.setFocusable(false);
       getStyler().applySubtitle(sub, option);
       LanguageViewBinder.bindLock(this, btn, option);
       short fontStyle = LanguageViewBinder.resolveStyle(option);
       LanguageViewBinder.bindTitle(main, option);
       String prefix = buildTreePrefix(position, option);
       // Both colours are set every time because convertView may be a reused row still showing an
       // older background.
       convertView.setBackgroundColor(getStyler().isHighlighted(highlightEnabled, position) ? Color.LTGRAY : Color.TRANSPARENT);
       AppCompatTextView prefixView = convertView.findViewById(2131428129);
       // Layouts without the prefix view skip it.
       if (prefixView != null) {
          bindText(prefixView, prefix, fontStyle);
       }
       return convertView;
    }

   public final void bindText(AppCompatTextView view, String prefix, Short fontStyle) {
       // A null prefix shows as empty text; the typeface changes only when a prefix, a live host
       // and a style are all present.
       if (prefix != null) {
           final WeakReference<FontRecord> wr = host;
           if (wr != null) {
               FontRecord prov = wr.get();
               if (prov != null && fontStyle != null) {
                   view.setTypeface(prov.typefaceFor(fontStyle));
               }
           }
       } else {
           prefix = "";
       }
       view.setText(prefix);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return LanguageViewBinder.getView(this, convertView, parent, position);
    }

}
