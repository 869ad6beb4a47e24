package unnamed

/** Extra switches of a conversion. */
interface TransliterationFlags
