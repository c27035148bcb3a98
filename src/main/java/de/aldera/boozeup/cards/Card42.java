/*
 * Declares a card with no extra behaviour, giving Card its localized name, description, image, id
 * 42, belt-modifier group and vanilla expansion.
 */
package de.aldera.boozeup.cards;

import de.aldera.boozeup.Card;
import de.aldera.boozeup.Game;
import de.aldera.boozeup.R;

public class Card42 extends Card {
	public Card42() {
		super(
			Game.getInstance().getContext().getString(R.string.card42_name),
	         	Game.getInstance().getContext().getString(R.string.card42_description),
	          	R.drawable.card42,
	          	42,
	          	Game.GROUP_BELT_MODIFIERS,
	          	Game.EXPANSION_VANILLA);
	}
}
