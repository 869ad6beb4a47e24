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
)
