/*
 * Declares a plain belt-modifier card: the constructor hands Card its localized name, description,
 * image, id 41 and the vanilla expansion.
 */
package de.aldera.boozeup.cards;

import de.aldera.boozeup.Card;
import de.aldera.boozeup.Game;
import de.aldera.boozeup.R;

public class Card41 extends Card {
	public Card41() {
		super(
			Game.getInstance().getContext().getString(R.string.card41_name),
	         	Game.getInstance().getContext().getString(R.string.card41_description),
	          	R.drawable.card41,
	          	41,
	          	Game.GROUP_BELT_MODIFIERS,
	          	Game.EXPANSION_VANILLA);
	}
}
