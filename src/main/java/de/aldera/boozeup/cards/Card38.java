/*
 * Declares a card without extra behaviour, giving Card its localized name, description, image, id
 * 38, the default group and the vanilla expansion.
 */
package de.aldera.boozeup.cards;

import de.aldera.boozeup.Card;
import de.aldera.boozeup.Game;
import de.aldera.boozeup.R;

public class Card38 extends Card {
	public Card38() {
		super(
			Game.getInstance().getContext().getString(R.string.card38_name),
	         	Game.getInstance().getContext().getString(R.string.card38_description),
	          	R.drawable.card38,
	          	38,
	          	Game.GROUP_DEFAULT,
	          	Game.EXPANSION_VANILLA);
	}
}
