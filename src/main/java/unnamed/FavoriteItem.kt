/*
 * An Item of type FAVORITE built from a DictionaryWord's key and value.
 */
package unnamed

import net.lorbetix.write.db.DictionaryWord

class FavoriteItem(val favorite: DictionaryWord) : Item(CardTypes.FAVORITE, favorite.key, favorite.value)
