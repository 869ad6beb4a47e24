package net.lorbetix.write.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A row of DictionaryWord: [key] in language [langFrom] gives [value] in language [langTo]. A
 * favourite output is a row of type [FAVORITE]: the input text, its output, source and target.
 */
@Entity(indices = [Index("langFrom", "langTo", "key"), Index("langFrom", "type")])
data class DictionaryWord(
    val langFrom: Short,
    val key: String,
    val value: String,
    val langTo: Short,
    val type: Int,
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
) {
    companion object {
        const val FAVORITE = 1
    }
}
