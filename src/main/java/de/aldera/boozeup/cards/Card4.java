/*
 * Declares a trait-group card with id 4 in the vanilla expansion, built from localized strings and
 * an image, whose default count is 4.
 */
package de.aldera.boozeup.cards;

import de.aldera.boozeup.Card;
import de.aldera.boozeup.Game;
import de.aldera.boozeup.R;

public class Card4 extends Card {
	public Card4() {
		super(
			Game.getInstance().getContext().getString(R.string.card4_name),
	        Game.getInstance().getContext().getString(R.string.card4_description),
	        R.drawable.card4,
	        4,
	        Game.GROUP_TRAITS,
	        Game.EXPANSION_VANILLA);
	}
	
	public int getDefaultCount() {
		return 4;
	}
}
