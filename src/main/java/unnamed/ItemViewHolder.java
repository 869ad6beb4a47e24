/*
 * View holder that adds no behaviour to OutputViewHolder and only hands the item view to its
 * constructor.
 */
package unnamed;

import android.view.View;

public final class ItemViewHolder extends OutputViewHolder {

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

}
