package unnamed

/** An entry that stands for one character of the script. */
interface CharacterEntry : ScriptEntry
