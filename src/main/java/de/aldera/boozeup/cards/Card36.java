/*
 * Declares a card with no behaviour of its own, passing its localized name, description, image, id
 * 36, belt-modifier group and vanilla expansion to Card.
 */
package de.aldera.boozeup.cards;

import de.aldera.boozeup.Card;
import de.aldera.boozeup.Game;
import de.aldera.boozeup.R;

public class Card36 extends Card {
	public Card36() {
		super(
			Game.getInstance().getContext().getString(R.string.card36_name),
	         	Game.getInstance().getContext().getString(R.string.card36_description),
	          	R.drawable.card36,
	          	36,
	          	Game.GROUP_BELT_MODIFIERS,
	          	Game.EXPANSION_VANILLA);
	}
}
