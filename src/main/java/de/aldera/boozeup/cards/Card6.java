/*
 * Declares a card with no behaviour of its own, passing its localized name, description, image, id
 * 6, easy-drinking group and vanilla expansion to Card.
 */
package de.aldera.boozeup.cards;

import de.aldera.boozeup.Card;
import de.aldera.boozeup.Game;
import de.aldera.boozeup.R;

public class Card6 extends Card {
	public Card6() {
		super(
			Game.getInstance().getContext().getString(R.string.card6_name),
	         	Game.getInstance().getContext().getString(R.string.card6_description),
	          	R.drawable.card6,
	          	6,
	          	Game.GROUP_EASY_DRINKING,
	          	Game.EXPANSION_VANILLA);
	}
}
