/*
 * Contract for the search-result rows of a list: it receives new sources with an activity, trims
 * memory by level and counts its rows.
 */
package unnamed

import android.app.Activity

/** The list's search results (sources), shown above its letters. */
interface SourceListAdapter {
    fun submitSources(activity: Activity, sources: List<Source>)

    fun trimMemory(level: Int)

    /** The rows it shows (above the letters). */
    fun getItemCount(): Int
}
