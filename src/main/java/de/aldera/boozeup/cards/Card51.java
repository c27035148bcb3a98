/*
 * Declares a default-group card with id 51 in the vanilla expansion, built from localized strings
 * and an image, whose default count is 4.
 */
package de.aldera.boozeup.cards;

import de.aldera.boozeup.Card;
import de.aldera.boozeup.Game;
import de.aldera.boozeup.R;

public class Card51 extends Card {
	public Card51() {
		super(
			Game.getInstance().getContext().getString(R.string.card51_name),
	         	Game.getInstance().getContext().getString(R.string.card51_description),
	          	R.drawable.card51,
	          	51,
	          	Game.GROUP_DEFAULT,
	          	Game.EXPANSION_VANILLA);
	}
	
	public int getDefaultCount() {
		return 4;
	}
}
