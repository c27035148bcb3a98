/*
 * Declares a plain trait-modifier card: the constructor hands Card its localized name,
 * description, image, id 50 and the vanilla expansion.
 */
package de.aldera.boozeup.cards;

import de.aldera.boozeup.Card;
import de.aldera.boozeup.Game;
import de.aldera.boozeup.R;

public class Card50 extends Card {
	public Card50() {
		super(
			Game.getInstance().getContext().getString(R.string.card50_name),
	         	Game.getInstance().getContext().getString(R.string.card50_description),
	          	R.drawable.card50,
	          	50,
	          	Game.GROUP_TRAIT_MODIFIERS,
	          	Game.EXPANSION_VANILLA);
	}
}
