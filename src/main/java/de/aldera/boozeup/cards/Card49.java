/*
 * Declares a trait-group card with id 49 in the vanilla expansion, built from localized strings
 * and an image, whose default count is 4.
 */
package de.aldera.boozeup.cards;

import de.aldera.boozeup.Card;
import de.aldera.boozeup.Game;
import de.aldera.boozeup.R;

public class Card49 extends Card {
	public Card49() {
		super(
			Game.getInstance().getContext().getString(R.string.card49_name),
	        Game.getInstance().getContext().getString(R.string.card49_description),
	        R.drawable.card49,
	        49,
	        Game.GROUP_TRAITS,
	        Game.EXPANSION_VANILLA);
	}
	
	public int getDefaultCount() {
		return 4;
	}
}
