package unnamed

/** The letter's detail card: its image and link, a text and the lines under it. */
class DetailCardItem(val imageUrl: String?, val link: String?, text: CharSequence?, val lines: Array<Item>) : Item(CardTypes.DETAIL, text)
