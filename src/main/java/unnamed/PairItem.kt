/*
 * A Parcelable character: writeToParcel stores the alphabet as an int, then unicode, then title,
 * and CREATOR reads them back in the same order, narrowing the int to a short. Equality and
 * hashing both use all three fields.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * A character that travels in an Intent (the list's EXTRA_ITEMS/EXTRA_ITEM, the detail's item lists).
 */
class PairItem(private val alphabet: Short, override val unicode: String, override val title: String) :
    CharacterInfo, Parcelable {
    /**
     * alphabetId and getAlphabet return the same value.
     */
    fun alphabetId(): Short = alphabet
    fun getAlphabet(): Short = alphabet

    /**
     * Gives just the character, so string templates and lists show the unicode.
     */
    override fun toString(): String = unicode

    override fun equals(other: Any?): Boolean =
        other is PairItem && other.alphabet == alphabet && other.unicode == unicode && other.title == title

    /**
     * Example: alphabet 1 gives (31 + unicode hash) * 31 + title hash, so items that are equal
     * always hash alike.
     */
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
            // A null string read from the parcel becomes an empty one, so both fields are non-null
            // after a round trip.
            override fun createFromParcel(source: Parcel): PairItem =
                PairItem(source.readInt().toShort(), source.readString() ?: "", source.readString() ?: "")

            override fun newArray(size: Int): Array<PairItem?> = arrayOfNulls(size)
        }
    }
}
