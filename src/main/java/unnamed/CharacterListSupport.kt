/*
 * Gathers the helpers the character list screens share: reading which alphabet a list was opened
 * for, bar elevation and visibility, pinch zoom, action bar titles, finding and flashing a row,
 * and starting the detail screens. A letter reaches the detail in one of three forms: as an index
 * into a whole alphabet, as parallel text and alphabet arrays, or as a single PairItem.
 * openLetterDetail chooses among these forms and the two-pane fragment. highlight and
 * translateItemList hand their work back to the listener or return null when they cannot finish it
 * themselves.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import net.lorbetix.write.CharacterDetailActivity
import net.lorbetix.write.R
import net.lorbetix.write.keyboard.KeyboardHelpActivity

/**
 * The alphabet a list is opened for: EXTRA_ALPHABET, else that of the text it is given (the writer's
 * spans, or the first of EXTRA_ITEMS); null when the extras name none.
 */
fun alphabetIdOf(extras: Bundle): Short? {
    // An explicit EXTRA_ALPHABET wins even when it cannot be read: a non-numeric string or another
    // type gives null rather than falling through to the spans or items.
    if (extras.containsKey("EXTRA_ALPHABET")) {
        // Accepts a number or text: 51 as an Int and "51" as a String both give 51, while "abc"
        // gives null.
        return when (val id = extras.get("EXTRA_ALPHABET")) {
            is Number -> id.toShort()
            is String -> id.toShortOrNull()
            else -> null
        }
    }
    // Only the first span's alphabet counts; an empty or missing array falls through to the items.
    extras.getShortArray("net.lorbetix.write.native.american.SPANS_ALPHABETS")?.firstOrNull()?.let { return it }
    // Null when EXTRA_ITEMS is absent or empty, or when its first element is not a PairItem.
    return (extras.getParcelableArray("EXTRA_ITEMS")?.firstOrNull() as? PairItem)?.alphabetId()
}

/**
 * For example, 4 dp at density 2.0 gives 8.0 px.
 */
fun dpToPx(metrics: DisplayMetrics, dp: Int): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metrics)

fun setShown(view: View, shown: Boolean) {
    view.visibility = if (shown) View.VISIBLE else View.GONE
}

/**
 * At the list's start ([state] 0) the bars lie flat; scrolled ([state] 1) they are raised by
 * [elevation] px, the bottom bar and the screen's action bar alike.
 */
fun setAtStart(activity: Activity, bottomBar: View?, state: Int, elevation: Float) {
    // Any state other than 0 raises both bars to the same value. A missing bottom bar, or an
    // activity that is not an AppCompatActivity, is skipped.
    val raised = if (state == 0) 0f else elevation
    bottomBar?.let { ViewCompat.setElevation(it, raised) }
    (activity as? AppCompatActivity)?.supportActionBar?.elevation = raised
}

/**
 * Observes with this owner's lifecycle, so LiveData drops the observer when the owner is
 * destroyed.
 */
fun <T> LifecycleOwner.observeData(data: LiveData<T>, observer: Observer<T>) {
    data.observe(this, observer)
}

/**
 * Pinching the list zooms its rows (see ZoomRecyclerView); other touches go on to the list, which
 * scrolls as usual.
 */
@SuppressLint("ClickableViewAccessibility")
fun createTouchListener(list: RecyclerView): View.OnTouchListener {
    val detector = ScaleGestureDetector(list.context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        // Zoom multiplies by each step's factor, so two steps of 1.1 compound to 1.21; lists of
        // any other type ignore the pinch.
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            (list as? ZoomRecyclerView)?.let { it.zoom = it.zoom * detector.scaleFactor }
            return true
        }
    })
    // Every event goes to the detector, but the event counts as consumed only while a pinch is in
    // progress, so taps and scrolls still reach the list.
    return View.OnTouchListener { _, event: MotionEvent ->
        detector.onTouchEvent(event)
        detector.isInProgress
    }
}

/**
 * Titles the action bar with [titleRes] (header_main keeps the title it has) and, when the list shows
 * a given text ([items]), gives that text as the subtitle.
 */
fun ActionBar.extractActionBar(titleRes: Int, items: Array<AlphabetLetter<CharacterInfo>>?, list: ItemList<ListItem>) {
    // header_main is skipped, so the title already on the bar stays.
    if (titleRes != R.string.header_main) setTitle(titleRes)
    // The letters are joined with no separator; with no items, or an empty list, the subtitle is
    // cleared.
    subtitle = if (items != null && list.isNotEmpty()) items.joinToString("") else null
}

/**
 * Brings the first row showing [text] (as a letter or a title) into view and flashes it; a text the
 * list does not show is looked up instead.
 */
fun highlight(text: CharSequence, list: RecyclerView, context: Context, listener: CharacterListener) {
    // Positions count across every adapter of a ConcatAdapter. offset sums the item counts of the
    // adapters before the one that shows the text, so 3 rows in front and position 5 give target
    // 8.
    var offset = 0
    val adapters = (list.adapter as? ConcatAdapter)?.adapters ?: listOfNotNull(list.adapter)
    for (adapter in adapters) {
        // Adapters that are not a LetterListAdapter are never searched, but they still add to
        // offset.
        val position = (adapter as? LetterListAdapter)?.positionOf(text) ?: -1
        if (position >= 0) {
            val target = offset + position
            list.scrollToPosition(target)
            // Posted because the holder for target exists only after the scroll has laid it out;
            // if no holder is found, nothing flashes.
            list.post {
                list.findViewHolderForAdapterPosition(target)?.itemView?.let { row ->
                    row.setBackgroundColor(ContextCompat.getColor(context, R.color.list_highlight))
                    // After 800 ms the row is set transparent, which ends the flash.
                    row.postDelayed({ row.setBackgroundColor(Color.TRANSPARENT) }, 800)
                }
            }
            return
        }
        offset += adapter.itemCount
    }
    // Reached only when no adapter shows the text.
    listener.onWordSelected(text.toString())
}

/** Starts the detail pager at [index] over [items], or over the whole alphabet [lang] when null. */
fun Activity.openLetterPager(index: Int, items: Array<AlphabetLetter<CharacterInfo>>?, lang: Short) {
    // With no items, the pager gets only the index and the alphabet, and it pages through the
    // whole alphabet.
    if (items == null) {
        startActivity(Intent(this, CharacterDetailActivity::class.java).putExtra("ARG_ITEM_IX", index).putExtra("ARG_ITEM_ALPHABET", lang))
    } else {
        // Otherwise the letters travel as two parallel arrays, holding each letter's text and
        // alphabet at the same index.
        openLetterPager(index, Array(items.size) { items[it].letter().unicode }, ShortArray(items.size) { items[it].alphabetId() })
    }
}

/** Starts the detail pager at [index] over the letters [unicodes], each of the alphabet at its place in [alphabets]. */
fun Activity.openLetterPager(index: Int, unicodes: Array<String>, alphabets: ShortArray) {
    startActivity(
        Intent(this, CharacterDetailActivity::class.java).putExtra("ARG_ITEM_IX", index)
            .putExtra("ARG_ITEM_LIST_UNICODES", unicodes).putExtra("ARG_ITEM_LIST_ALPHABETS", alphabets)
    )
}

/**
 * Opens [letter]: beside the list when the screen has two panes, else in the detail pager over its
 * alphabet (or alone, when the alphabet has no such letter). [title] is the row's label; the detail
 * titles the letter itself.
 */
fun FragmentActivity.openLetterDetail(letter: AlphabetLetter<CharacterInfo>, title: String?, withSource: Boolean) {
    val alphabet = letter.alphabetId()
    // The two-pane layout is recognised by the presence of item_detail_nav_container.
    if (findViewById<View>(R.id.item_detail_nav_container) != null) {
        showDetailFragment(letter.letter(), alphabet, withSource)
        return
    }
    // Matches by text against the alphabet's letters; the result is -1 when the alphabet has no
    // table or lacks the letter.
    val index = CharacterLookup.lettersOf(alphabet, null).indexOfFirst { it.letter().unicode == letter.letter().unicode }
    if (index >= 0) {
        // The pager opens at the letter's place in the full alphabet, so the user can page to its
        // neighbours.
        openLetterPager(index, null, alphabet)
    } else {
        // A word or a letter the alphabet lacks goes with its title, which its text alone would not give the pager.
        val item = PairItem(alphabet, letter.letter().unicode, letter.letter().title)
        startActivity(Intent(this, CharacterDetailActivity::class.java).putExtra("ARG_ITEM_LIST", arrayOf(item)))
    }
}

/** Shows [letter] in the detail pane (item_detail_container). */
fun FragmentActivity.showDetailFragment(letter: CharacterInfo, alphabetId: Short, withSource: Boolean) {
    // replace, so a detail already in the pane is swapped out rather than stacked on.
    supportFragmentManager.beginTransaction()
        .replace(R.id.item_detail_container, LetterDetailFragment.newInstance(alphabetId, letter, withSource))
        .commit()
}

/** The guide to getting started: setting up the app's keyboard, to write these letters anywhere. */
fun Activity.showStarterGuide() {
    startActivity(Intent(this, KeyboardHelpActivity::class.java))
}

/** The screen's banner, through [BannerSupport.attach]: [container] shows it once an ad has loaded. */
fun BottomPanel<*>.showAd(container: FrameLayout) = BannerSupport.attach(this, container)

/**
 * [text] (letters of alphabet [from]) in alphabet [to], as letters of [to]; null when [converter]
 * cannot convert between the two. [skipBlanks] leaves out spaces and line breaks.
 */
fun translateItemList(
    converter: LetterConverter,
    text: String,
    from: Short,
    to: Short,
    languageTag: String?,
    prefs: SharedPreferences?,
    skipBlanks: Boolean,
): Array<AlphabetLetter<CharacterInfo>>? {
    // A null from the converter ends here with null.
    val converted = converter.convert(text, from, to, languageTag, prefs) ?: return null
    // The converted text is split greedily into known characters of the target alphabet, and each
    // unknown code point becomes its own fallback letter. With skipBlanks, a letter that is blank,
    // such as a space, is dropped.
    return CharacterLookup.split(to, converted)
        .filter { !skipBlanks || it.letter().unicode.isNotBlank() }
        .toTypedArray()
}
