package unnamed

/** Another app offered beside a chart: the alphabet it is about, its icon and where to get it. */
class OtherAppPromo(val alphabet: Short, val iconUrl: String?, val link: String)
