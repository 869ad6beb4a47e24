/*
 * Gives indexed access to a row's letters; its size comes from Sized.
 */
package unnamed

/** One row of the character list: the characters it shows side by side. */
interface ListItem : Sized {
    fun letterAt(index: Int): AlphabetLetter<CharacterInfo>
}
