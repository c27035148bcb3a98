/*
 * Declares a card with no behaviour of its own, passing its localized name, description, image, id
 * 40, belt-modifier group and vanilla expansion to Card.
 */
package de.aldera.boozeup.cards;

import de.aldera.boozeup.Card;
import de.aldera.boozeup.Game;
import de.aldera.boozeup.R;

public class Card40 extends Card {
	public Card40() {
		super(
			Game.getInstance().getContext().getString(R.string.card40_name),
	         	Game.getInstance().getContext().getString(R.string.card40_description),
	          	R.drawable.card40,
	          	40,
	          	Game.GROUP_BELT_MODIFIERS,
	          	Game.EXPANSION_VANILLA);
	}
}
