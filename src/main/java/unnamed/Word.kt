package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Fts4
import androidx.room.PrimaryKey

/**
 * A row of the FTS4 table LetterTitleForSearch: a searchable title of a word or letter in
 * [alphabet]. [rowid] 0 lets SQLite pick one on insert; [lid] is FTS4's language id.
 */
@Fts4(languageId = "lid")
@Entity(tableName = "LetterTitleForSearch")
data class Word(
    val alphabet: Short,
    val word: String,
    val definition: String,
    val title: String,
    val alphabetFrom: Short = 0,
    val fileToPreview: String? = null,
    val type: Int = 0,
    val subtitle: String? = null,
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "rowid") val rowid: Int = 0,
    val lid: Int = 0,
) {
    /** The Java form of the default arguments: mask bits 16..256 take the defaults of alphabetFrom..rowid. */
    constructor(
        alphabet: Short, word: String, definition: String, title: String, alphabetFrom: Short, fileToPreview: String?,
        type: Int, subtitle: String?, rowid: Int, lid: Int, mask: Int, marker: Any?,
    ) : this(
        alphabet, word, definition, title,
        if (mask and 16 != 0) 0 else alphabetFrom,
        if (mask and 32 != 0) null else fileToPreview,
        if (mask and 64 != 0) 0 else type,
        if (mask and 128 != 0) null else subtitle,
        if (mask and 256 != 0) 0 else rowid,
        lid,
    )
}
