package unnamed

/** An entry about a letter (the page's header) or letters (a row of them). */
class LettersItem(viewType: Int, val letters: Array<AlphabetLetter<CharacterInfo>>, text: CharSequence? = null, value: CharSequence? = null) :
    Item(viewType, text, value)
