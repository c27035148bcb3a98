/*
 * Declares a card with no behaviour of its own, passing its localized name, description, image, id
 * 5, easy-drinking group and vanilla expansion to Card.
 */
package de.aldera.boozeup.cards;

import de.aldera.boozeup.Card;
import de.aldera.boozeup.Game;
import de.aldera.boozeup.R;

public class Card5 extends Card {
	public Card5() {
		super(
			Game.getInstance().getContext().getString(R.string.card5_name),
	         	Game.getInstance().getContext().getString(R.string.card5_description),
	          	R.drawable.card5,
	          	5,
	          	Game.GROUP_EASY_DRINKING,
	          	Game.EXPANSION_VANILLA);
	}
}
