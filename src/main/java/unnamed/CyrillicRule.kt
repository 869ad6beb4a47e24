package unnamed

/** A rewrite of Cyrillic text. */
interface CyrillicRule
