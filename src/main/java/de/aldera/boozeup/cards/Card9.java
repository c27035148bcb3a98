/*
 * Declares a card with no extra behaviour, giving Card its localized name, description, image, id
 * 9, easy-drinking group and vanilla expansion.
 */
package de.aldera.boozeup.cards;

import de.aldera.boozeup.Card;
import de.aldera.boozeup.Game;
import de.aldera.boozeup.R;

public class Card9 extends Card {
	public Card9() {
		super(
			Game.getInstance().getContext().getString(R.string.card9_name),
	         	Game.getInstance().getContext().getString(R.string.card9_description),
	          	R.drawable.card9,
	          	9,
	          	Game.GROUP_EASY_DRINKING,
	          	Game.EXPANSION_VANILLA);
	}
}
