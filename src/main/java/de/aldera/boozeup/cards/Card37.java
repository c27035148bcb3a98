/*
 * Declares a plain card: the constructor hands Card its localized name, description, image, id 37,
 * the activity group and the vanilla expansion.
 */
package de.aldera.boozeup.cards;

import de.aldera.boozeup.Card;
import de.aldera.boozeup.Game;
import de.aldera.boozeup.R;

public class Card37 extends Card {
	public Card37() {
		super(
			Game.getInstance().getContext().getString(R.string.card37_name),
	         	Game.getInstance().getContext().getString(R.string.card37_description),
	          	R.drawable.card37,
	          	37,
	          	Game.GROUP_ACTIVITY,
	          	Game.EXPANSION_VANILLA);
	}
}
