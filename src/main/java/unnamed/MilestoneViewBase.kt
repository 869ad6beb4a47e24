/*
 * Base for evolution-step rows: subclasses bind and clear, sharing bindViews for the common fields
 * and the tap. A glyph's label gives its text and, through its period, its alphabet; that pair
 * also finds the letter in the tables.
 */
package unnamed

import android.view.View
import android.widget.TextView

/** A step of the evolution list: the glyph in its script's font, its period, script and title; a tap opens it. */
abstract class MilestoneViewBase(view: View) : CharacterViewBase(view) {
    abstract fun clearState()

    abstract fun bindMilestone(milestone: MilestoneData, selected: Boolean, fontRecord: FontRecord, billingProvider: BillingProvider, openLetterListener: OpenLetterListener)

    /** The letter the tables know for glyph [index] of [milestone], or null. */
    fun lookupCharacter(milestone: MilestoneData, index: Int): CharacterInfo? =
        milestone.glyphAt(index).label.let { CharacterLookup.find(it.timePeriod.alphabetId, it.text) }

    fun bindViews(
        milestone: MilestoneData, index: Int, glyphView: TextView, fontRecord: FontRecord, alphabetView: TextView?, info: CharacterInfo?,
        container: View?, @Suppress("UNUSED_PARAMETER") billingProvider: BillingProvider, selected: Boolean, openLetterListener: OpenLetterListener,
        periodView: TextView?, titleView: TextView?,
    ) {
        // Everything below comes from this one label, so text, font, period and script name agree.
        val label = milestone.glyphAt(index).label
        val alphabet = label.timePeriod.alphabetId
        glyphView.text = label.text
        // Text and typeface share one alphabet, so the glyph draws in its own script's font.
        glyphView.typeface = fontRecord.typefaceFor(alphabet)
        periodView?.setText(AlphabetNames.periodRes(label.timePeriod))
        alphabetView?.setText(AlphabetNames.nameRes(alphabet))
        // A letter the tables don't know (null info) leaves the title blank.
        titleView?.text = info?.title
        container?.isSelected = selected
        itemView.isSelected = selected
        // The listener is set anew on each bind, so a recycled row opens its current glyph.
        itemView.setOnClickListener {
            // An unknown glyph opens as a fallback letter built from its text, used as both of its
            // strings.
            val letter = AlphabetLetter(alphabet, info ?: FallbackCharacterInfo(alphabet, label.text, label.text))
            openLetterListener.onLetterSelected(letter, itemView.context.getString(AlphabetNames.periodRes(label.timePeriod)), false)
        }
    }
}
