package unnamed

/** Letters shown as a chart of rows. */
class ClusterGroup(val style: HeaderStyle, val rows: Array<Array<CherokeeLetter>>) : HeaderLetter
