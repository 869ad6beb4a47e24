package unnamed

/** The glyphs a letter came from, oldest first ([current] is the letter's own). */
class EvolutionItem(val letter: AlphabetLetter<CharacterInfo>, val milestones: List<MilestoneData>, val current: Int) : Item(CardTypes.EVOLUTION)
