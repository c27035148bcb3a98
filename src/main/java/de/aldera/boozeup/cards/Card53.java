/*
 * Declares an advantage-group card, id 53, with a default count of 4. Its advantageAction hands
 * the context and player to the inherited removeAdvantageAction and returns that result unchanged.
 */
package de.aldera.boozeup.cards;

import android.content.Context;

import de.aldera.boozeup.Card;
import de.aldera.boozeup.Game;
import de.aldera.boozeup.Player;
import de.aldera.boozeup.R;

public class Card53 extends Card {
	public Card53() {
		super(
			Game.getInstance().getContext().getString(R.string.card53_name),
	         	Game.getInstance().getContext().getString(R.string.card53_description),
	          	R.drawable.card53,
	          	53,
	          	Game.GROUP_ADVANTAGE,
	          	Game.EXPANSION_VANILLA);
	}
	
	public int getDefaultCount() {
		return 4;
	}
	
	/**
	 * Holds no logic of its own, so the outcome is whatever removeAdvantageAction in Card decides.
	 */
	public boolean advantageAction(Context context, Player player) {
		return this.removeAdvantageAction(context, player);
	}
}
