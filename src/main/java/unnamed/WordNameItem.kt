package unnamed

class WordNameItem(viewType: Int, val name: WordName) : Item(viewType)
