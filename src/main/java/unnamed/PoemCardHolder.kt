package unnamed

import net.lorbetix.util.view.MyCardViewUncoloredPoem

/** The card of a poem that names the letter. */
class PoemCardHolder(val card: MyCardViewUncoloredPoem) : CharacterViewBase(card)
