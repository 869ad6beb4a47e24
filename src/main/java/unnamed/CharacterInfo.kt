package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * One character of an alphabet as the list and the detail show it: its text (one glyph, or a short
 * sequence) and its title (usually the transliteration). toString() is the glyph text, so a row of
 * characters joins into the text it spells.
 */
interface CharacterInfo {
    val unicode: String
    val title: String
}

/** Parcels a character with its alphabet, as the detail pager and the list's extras carry it. */
fun CharacterInfo.toSimpleLetter(alphabet: Short): PairItem = PairItem(alphabet, unicode, title)

/**
 * A character from the alphabet tables of [CharacterLookup]: [section] is the row it is listed in
 * (0 = the vowels), [pronunciation] a spoken hint ("gah") where the table has one.
 */
data class DetailedCharacterInfo(
    val alphabet: Short,
    override val unicode: String,
    override val title: String,
    val pronunciation: String?,
    val section: Int,
) : CharacterInfo {
    override fun toString(): String = unicode
}

/**
 * A character the tables do not know, built from what the caller has: its alphabet, text and title.
 * Java passes the default-argument form `(alphabet, unicode, title, null, null, null, 0, 0L, mask, null)`.
 */
data class FallbackCharacterInfo(
    val alphabet: Short,
    override val unicode: String,
    override val title: String,
    val transliteration: String? = null,
    val pronunciation: String? = null,
    val description: String? = null,
    val order: Int = 0,
    val id: Long = 0L,
) : CharacterInfo {
    /** Bits 8, 16, 32, 64 and 128 of [mask] take the defaults of the last five parameters. */
    constructor(
        alphabet: Short, unicode: String, title: String, transliteration: String?, pronunciation: String?,
        description: String?, order: Int, id: Long, mask: Int, marker: Any?,
    ) : this(
        alphabet, unicode, title,
        if (mask and 8 != 0) null else transliteration,
        if (mask and 16 != 0) null else pronunciation,
        if (mask and 32 != 0) null else description,
        if (mask and 64 != 0) 0 else order,
        if (mask and 128 != 0) 0L else id,
    )

    override fun toString(): String = unicode
}

/**
 * Where a detail starts: a character and its alphabet. The list hands these to the detail pane.
 */
interface LetterDetailRef<out T> {
    fun letter(): T
    fun alphabetId(): Short
}

/**
 * A character with the alphabet it belongs to (the same key the detail, the cards and the writer use).
 * Equal when both parts are equal; toString() is the character's text.
 */
data class AlphabetLetter<out T>(private val alphabetId: Short, private val letter: T) : LetterDetailRef<T> {
    override fun letter(): T = letter
    override fun alphabetId(): Short = alphabetId
    override fun toString(): String = letter.toString()
}

/** A character to open, with its place in the list it came from (-1: none). */
class LetterDetail<out T>(private val alphabetId: Short, val index: Int, private val letter: T) : LetterDetailRef<T> {
    override fun letter(): T = letter
    override fun alphabetId(): Short = alphabetId
}

/**
 * A character that travels in an Intent (the list's EXTRA_ITEMS/EXTRA_ITEM, the detail's item lists).
 */
class PairItem(private val alphabet: Short, override val unicode: String, override val title: String) :
    CharacterInfo, Parcelable {
    fun alphabetId(): Short = alphabet
    fun getAlphabet(): Short = alphabet

    override fun toString(): String = unicode

    override fun equals(other: Any?): Boolean =
        other is PairItem && other.alphabet == alphabet && other.unicode == unicode && other.title == title

    override fun hashCode(): Int = (alphabet * 31 + unicode.hashCode()) * 31 + title.hashCode()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(alphabet.toInt())
        dest.writeString(unicode)
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PairItem> = object : Parcelable.Creator<PairItem> {
            override fun createFromParcel(source: Parcel): PairItem =
                PairItem(source.readInt().toShort(), source.readString() ?: "", source.readString() ?: "")

            override fun newArray(size: Int): Array<PairItem?> = arrayOfNulls(size)
        }
    }
}

/**
 * A search hit: the text of a character ([text], shown in the font of alphabet [font]) and its title.
 * [id] is unique within one result list.
 */
data class Source(override val id: Int, override val font: Short, override val text: String, override val title: String) :
    TransliterationLetter {
    override val name: String get() = text
}
