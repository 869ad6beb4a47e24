package unnamed

/** A view holder that shows a language. */
interface LanguageHolder : StyledHolder
