/*
 * Exposes a fixed word list through Sized; get indexes straight into that list and throws when the
 * index is out of range.
 */
package unnamed

import net.lorbetix.write.db.DictionaryWord

/** The outputs the user kept (favourites), listed after the writer's leading rows. */
class SavedTransliterations(private val items: List<DictionaryWord>) : Sized {
    override fun size(): Int = items.size
    fun get(index: Int): DictionaryWord = items[index]
}
