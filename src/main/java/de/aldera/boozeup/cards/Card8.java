/*
 * Declares a plain belt-modifier card: the constructor hands Card its localized name, description,
 * image, id 8 and the vanilla expansion.
 */
package de.aldera.boozeup.cards;

import de.aldera.boozeup.Card;
import de.aldera.boozeup.Game;
import de.aldera.boozeup.R;

public class Card8 extends Card {
	public Card8() {
		super(
			Game.getInstance().getContext().getString(R.string.card8_name),
	         	Game.getInstance().getContext().getString(R.string.card8_description),
	          	R.drawable.card8,
	          	8,
	          	Game.GROUP_BELT_MODIFIERS,
	          	Game.EXPANSION_VANILLA);
	}
}
