package unnamed

/** An alphabet a keyboard layout can be made for. */
interface Alphabet
