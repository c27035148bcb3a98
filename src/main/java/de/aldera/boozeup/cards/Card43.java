/*
 * Declares a plain card whose constructor passes Card the localized name, description, image, id
 * 43, belt-modifier group and vanilla expansion.
 */
package de.aldera.boozeup.cards;

import de.aldera.boozeup.Card;
import de.aldera.boozeup.Game;
import de.aldera.boozeup.R;

public class Card43 extends Card {
	public Card43() {
		super(
			Game.getInstance().getContext().getString(R.string.card43_name),
	         	Game.getInstance().getContext().getString(R.string.card43_description),
	          	R.drawable.card43,
	          	43,
	          	Game.GROUP_BELT_MODIFIERS,
	          	Game.EXPANSION_VANILLA);
	}
}
