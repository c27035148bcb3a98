/*
 * Declares a dice card whose special action rolls its Die, which is built with 2, and shows the
 * result titled with this card's name. resetSpecialActionProperties clears the Die's rolled flag.
 */
package de.aldera.boozeup.cards;

import android.content.Context;

import de.aldera.boozeup.Card;
import de.aldera.boozeup.Die;
import de.aldera.boozeup.Game;
import de.aldera.boozeup.R;

public class Card44 extends Card {
	Die dice = new Die(2);
	
	public Card44() {
		super(
			Game.getInstance().getContext().getString(R.string.card44_name),
	         	Game.getInstance().getContext().getString(R.string.card44_description),
	          	R.drawable.card44,
	          	44,
	          	Game.GROUP_DICE,
	          	Game.EXPANSION_VANILLA);
	}
	
	public int getSpecialActionLimit() {
		return 1;
	}
	
	public void resetSpecialActionProperties() {
		this.dice.setRolled(false);
	}
	
	/**
	 * The context is set on the Die before showResults is called; the method always returns true.
	 */
	public boolean specialAction(Context context) {
		this.dice.rollOnce();
		this.dice.setContext(context);
		this.dice.showResults(context.getString(R.string.card44_name));
		return true;
	}
}
