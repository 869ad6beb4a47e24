/*
 * Builds the view holders for a RecyclerView of cards: onCreateViewHolder maps each integer view
 * type to a layout, inflates it under the parent and wraps it in the holder class for that type.
 * Binding and item counts are left to subclasses, because this abstract class supplies only holder
 * creation.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.lorbetix.write.R

abstract class CardAdapter : RecyclerView.Adapter<CharacterViewBase>(), CardItemSource
{
  // The else branch below also calls this, so a view type with no branch gets this layout, which
  // is the same one view type 1512 uses.
  fun createBasicInfoViewHolder(inflater: LayoutInflater, parent: ViewGroup): BasicInfoViewHolder {
    val view = inflater.inflate(2131623999, parent, false)
    return BasicInfoViewHolder(view)
  }

  // Inflating with attachToRoot false lets the parent supply layout params while RecyclerView
  // attaches the view itself. The when takes the first branch that matches, so a CardTypes
  // constant equal to a later literal hides that literal's branch.
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CharacterViewBase {
    val inflater = LayoutInflater.from(parent.context)
    return when (viewType) {
      CardTypes.TEXT -> {
        // The cast throws ClassCastException if the layout's root view is not a TextView, and the
        // ImageView cast below fails the same way.
        TextViewHolder(inflater.inflate(2131624031, parent, false) as TextView)
      }

      1514 -> {
        ImageViewHolder(inflater.inflate(2131624029, parent, false) as ImageView)
      }

      1512 -> {
        CardDetailViewHolder(inflater.inflate(2131623999, parent, false))
      }
      
      1511 -> {
        CardDetailViewHolder(inflater.inflate(2131624000, parent, false))
      }

      CardTypes.PADDING -> {
        PaddingViewHolder(inflater.inflate(2131624102, parent, false)) 
      }

      CardTypes.FAVORITE -> {
        FavoriteViewHolder(inflater.inflate(R.layout.list_favorite, parent, false))
      }

      CardTypes.KEY_VALUE -> {
        KeyValueViewHolder(inflater.inflate(2131624030, parent, false))
      }

      1128 -> {
        ExampleViewHolder(inflater.inflate(2131624028, parent, false))
      }

      CardTypes.LETTER_HEADER -> {
        LetterHeaderViewHolder(inflater.inflate(2131624088, parent, false))
      }

      1015 -> {
        LetterLeaderViewHolder(inflater.inflate(2131624090, parent, false))
      }

      1008 -> {
        LetterDescriptionViewHolder(inflater.inflate(2131624087, parent, false))
      }

      CardTypes.ROW_5 -> {
        // Each row layout is passed the integer that matches its case: 5, 6 or 9.
        LetterRowViewHolder(inflater.inflate(2131624172, parent, false), 5)
      }

      CardTypes.ROW_6 -> {
        LetterRowViewHolder(inflater.inflate(2131624173, parent, false), 6)
      }

      // This branch inflates the same layout as the LETTER_HEADER branch but wraps it in a
      // different holder.
      1016 -> {
        CollapsibleHeaderViewHolder(inflater.inflate(2131624088, parent, false))
      }

      CardTypes.LETTER_LIST -> {
        HorizontalLetterListViewHolder(inflater.inflate(2131624169, parent, false))
      }

      CardTypes.ROW_9 -> {
        LetterRowViewHolder(inflater.inflate(2131624176, parent, false), 9)
      }

      else -> {

        // Any view type that matches no branch, including unknown values, falls through to a
        // BasicInfoViewHolder here.
        createBasicInfoViewHolder(inflater, parent)
      }

    }
  }
}
