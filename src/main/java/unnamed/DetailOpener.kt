package unnamed

/** Opens the detail of a letter a row shows, paging through the letters it was shown with. */
interface DetailOpener {
    /** [item] was tapped at [clickPosition] of [items] (null: the letter alone). */
    fun onItemSelected(clickPosition: Int, items: Array<AlphabetLetter<CharacterInfo>?>?, item: AlphabetLetter<CharacterInfo>)

    /** [item] was tapped at [clickPosition] of the letters [unicodes], each of the alphabet at its place in [alphabets]. */
    fun onUnicodeSelected(clickPosition: Int, unicodes: Array<String>, alphabets: ShortArray, item: AlphabetLetter<CharacterInfo>)
}
