/*
 * Supplies a pager with one LetterDetailFragment per letter, creating each one on demand.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import net.lorbetix.write.CharacterDetailActivity

/** The pager's pages: one [LetterDetailFragment] a letter ([itemArray], or the alphabet's [items]). */
class DetailsFragmentPageAdapter(
    itemArray: Array<out LetterDetailRef<CharacterInfo>>?,
    @Suppress("UNUSED_PARAMETER") initialPosition: Int,
    activity: CharacterDetailActivity,
    items: List<LetterDetailRef<CharacterInfo>>?,
) : FragmentStatePagerAdapter(activity.supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * itemArray takes precedence over items when both are given; when both are null there are no
     * pages.
     */
    private val letters: List<LetterDetailRef<CharacterInfo>> = itemArray?.toList() ?: items.orEmpty()

    override fun getCount(): Int = letters.size

    /**
     * Each page is rebuilt from the letter's alphabet and character alone.
     */
    override fun getItem(position: Int): Fragment = letters[position].let {
        LetterDetailFragment.newInstance(it.alphabetId(), it.letter(), false)
    }

    /** The page of [key] (same alphabet and text), or -1. */
    fun indexOf(key: AlphabetLetter<CharacterInfo>): Int =
        letters.indexOfFirst { it.alphabetId() == key.alphabetId() && it.letter().unicode == key.letter().unicode }
}
