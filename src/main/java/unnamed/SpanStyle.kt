package unnamed

/** How the styled parts of a text look. */
class SpanStyle(val bold: Boolean)
