/*
 * Declares a plain card whose constructor passes Card the localized name, description, image, id
 * 52, the default group and the vanilla expansion.
 */
package de.aldera.boozeup.cards;

import de.aldera.boozeup.Card;
import de.aldera.boozeup.Game;
import de.aldera.boozeup.R;

public class Card52 extends Card {
	public Card52() {
		super(
			Game.getInstance().getContext().getString(R.string.card52_name),
	         	Game.getInstance().getContext().getString(R.string.card52_description),
	          	R.drawable.card52,
	          	52,
	          	Game.GROUP_DEFAULT,
	          	Game.EXPANSION_VANILLA);
	}
}
