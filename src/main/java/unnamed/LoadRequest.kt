package unnamed

/** What a formatter is asked to load for a language. */
interface LoadRequest
