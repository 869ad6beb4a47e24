package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * An alphabet: its letters, found by their glyphs. With [ignoreCase], upper- and lower-case
 * glyphs find the same letter.
 */
abstract class AbstractEntries<T : Letter>(
    val ignoreCase: Boolean,
    val defaults: LetterDefaults,
    val mode: LetterModes
) : Dictionary<T> {
    abstract fun getAllLetters(): Array<T>

    /** The index of the letter that a code of [block] stands for. */
    abstract fun resolveIndex(block: IndexBlock, idx: Int, lastIndex: Int): Int

    private val byGlyph: LookupTable<T> by lazy { getAllLetters().map { it.symbol to it }.toLookupTable(ignoreCase) }

    /** The letter written as [key], or null. */
    open fun findByKey(key: CharSequence): T? = byGlyph.valueOf(key)

    override fun valueOf(key: CharSequence): T? = findByKey(key)

    override val maxKeyLength: Int
        get() = byGlyph.maxKeyLength
}

/** An alphabet of a script group whose letters are held as entries. */
abstract class ScriptTable<E : Letter>(ignoreCase: Boolean, val group: ScriptGroup) :
    AbstractEntries<E>(ignoreCase, LetterDefaults.DEFAULT, LetterModes.NORMAL) {
    abstract fun getEntries(): Array<E>

    /** The entry index that [code] stands for. */
    abstract fun indexForCode(block: IndexBlock, position: Int, code: Int): Int

    override fun getAllLetters(): Array<E> = getEntries()

    override fun resolveIndex(block: IndexBlock, idx: Int, lastIndex: Int): Int = indexForCode(block, idx, lastIndex)
}

/** A block of character codes. */
interface IndexBlock

enum class LetterDefaults { DEFAULT }

enum class LetterModes { NORMAL }

enum class ScriptGroup { SYLLABICS }

/** An entry of a script table: a letter with a title. */
interface ScriptEntry : Letter, SourceItem {
    override val title: String
}

/** An entry that stands for one character of the script. */
interface CharacterEntry : ScriptEntry

/** A letter of a syllabary written as one Unicode string; equal when the strings are. */
abstract class UnicodePhoneme(override val symbol: String) : CharacterEntry, ComposedSound {
    abstract override val label: String

    abstract override val title: String

    abstract override val prefixTransition: NfaTransition?

    abstract override val suffixTransition: NfaTransition?

    override fun equals(other: Any?): Boolean = other is UnicodePhoneme && other.symbol == symbol

    override fun hashCode(): Int = symbol.hashCode()
}

/** A punctuation mark of a script, its Latin equivalent and its name. */
class PunctuationSymbol(override val symbol: String, override val label: String, override val title: String) : CharacterEntry {
    override fun toString(): String = symbol
}

/**
 * A letter of the Cherokee syllabary: upper- and lower-case glyphs, transliteration, sound, an
 * alternative pronunciation, an English-like pronunciation and its place in the chart.
 */
class CherokeeLetter(
    val major: Char,
    val minor: Char,
    val standardTransliteration: String,
    val ipa: Feature,
    val alternative: SchedulerExecutor?,
    val pronunciation: String,
    val row: Int,
    val col: Int,
    val isVowel: Boolean,
    val borrowed: Boolean
) : Letter, CompositeFeature, Transliterable {
    override val symbol: String
        get() = major.toString()

    val lowerCaseSymbol: String
        get() = minor.toString()

    override val unicode: String
        get() = symbol

    override val label: String
        get() = standardTransliteration

    override val transliteration: String
        get() = standardTransliteration

    override val key: String
        get() = symbol

    override val id: String
        get() = ipa.id

    override val parent: Feature
        get() = ipa

    override fun toString(): String = symbol
}

/** What a keyboard section lists. */
sealed class KeyItem {
    /** What the section's key shows. */
    abstract fun label(): CharSequence?

    /** The letters of one script, by script code. */
    class Letters(val code: Short, val letters: Array<out Letter>) : KeyItem() {
        override fun label(): CharSequence? = SymbolKeyTable.getLabel(code)

        /** The Kotlin default-argument form: the options keep their defaults (mask 60). */
        constructor(
            code: Short,
            letters: Array<out Letter>,
            a: Boolean,
            b: Int,
            c: Int,
            d: Any?,
            mask: Int,
            marker: DefaultConstructorMarker?
        ) : this(code, letters)
    }
}

/** The style of a group header: its colour. */
data class HeaderStyle(val color: Int)

interface Identifiable

interface Printable

interface Describable

/** Groups of header items, each shown as one view type. */
class LabeledGroups<T>(val groups: Array<out GroupItem<T>>) : GroupSource<T> {
    /** Only the groups that are not clustered charts. */
    override fun filtered(): LabeledGroups<T> = LabeledGroups(groups.filterNot { it.isClustered }.toTypedArray())
}

class GroupItem<T>(val label: Labeled?, val viewType: Short, val items: Array<out T>, val isClustered: Boolean)

/** An item of the letter headers. */
interface HeaderLetter : SourceItem

/** An item of the punctuation headers. */
interface PunctuationMark : SourceItem

/** Letters shown as a chart of rows. */
class ClusterGroup(val style: HeaderStyle, val rows: Array<Array<CherokeeLetter>>) : HeaderLetter

/** Punctuation marks shown together. */
class PunctuationGroup(val style: HeaderStyle, val marks: Array<out CharacterEntry>) : PunctuationMark

object PhonemeSymbols {
    /** The punctuation marks of the syllabics. */
    @JvmStatic
    fun all(): Array<CharacterEntry> = arrayOf(SyllabicAlphabet.PunctuationPeriod)
}
