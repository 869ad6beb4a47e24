package unnamed

/** What composing text is rendered for. */
interface ScopeProvider
