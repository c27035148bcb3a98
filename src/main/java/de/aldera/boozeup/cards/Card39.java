/*
 * Declares a plain card whose constructor passes Card the localized name, description, image, id
 * 39, the default group and the vanilla expansion.
 */
package de.aldera.boozeup.cards;

import de.aldera.boozeup.Card;
import de.aldera.boozeup.Game;
import de.aldera.boozeup.R;

public class Card39 extends Card {
	public Card39() {
		super(
			Game.getInstance().getContext().getString(R.string.card39_name),
	         	Game.getInstance().getContext().getString(R.string.card39_description),
	          	R.drawable.card39,
	          	39,
	          	Game.GROUP_DEFAULT,
	          	Game.EXPANSION_VANILLA);
	}
}
