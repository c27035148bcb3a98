/*
 * Clears every player's traits once per reset and sends all trait-group cards from the played pile
 * back to the stack. The clearing runs from whichever of specialAction or cardShowAction comes
 * first; both then set specialActionUsed, so a later call only marks the flag again.
 */
package de.aldera.boozeup.cards;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import de.aldera.boozeup.Card;
import de.aldera.boozeup.Game;
import de.aldera.boozeup.Player;
import de.aldera.boozeup.R;

import java.util.ArrayList;

public class Card48 extends Card {
	boolean specialActionUsed;
	
	public Card48() {
		super(
			Game.getInstance().getContext().getString(R.string.card48_name),
	         	Game.getInstance().getContext().getString(R.string.card48_description),
	          	R.drawable.card48,
	          	48,
	          	Game.GROUP_TRAIT_MODIFIERS,
	          	Game.EXPANSION_VANILLA);
		this.resetSpecialActionProperties();
	}
	
	public int getSpecialActionLimit() {
		return 1;
	}
	
	public void resetSpecialActionProperties() {
		this.specialActionUsed = false;
	}
	
	public boolean autoRunSpecialAction() {
		return !this.specialActionUsed;
	}
	
	public boolean specialAction(Context context) {
		if (!this.specialActionUsed) {
			this.removeTraits();
		}
		
		// The dialog is shown on every call, even when the traits were already cleared.
		new AlertDialog.Builder(context)
			.setTitle(context.getString(R.string.card48_name))
	        .setMessage(context.getString(R.string.card48_special_action_description))
	        .setPositiveButton(R.string.button_continue, new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) { 
	            	// do nothing
	            }
	         })
	         .setIcon(R.drawable.special_action)
	         .show();
		this.specialActionUsed = true;
		
		return true;
	}
	
	public boolean cardShowAction(Context context) {
		if (!this.specialActionUsed) {
			this.removeTraits();
		}
		
		this.specialActionUsed = true;
		return true;
	}
	
	private void removeTraits() {
		for (Player player : Game.getInstance().getPlayers()) {
			player.resetTraits();
		}
		
		ArrayList<Card> cardsPlayed = Game.getInstance().getCardsPlayed();
		ArrayList<Card> cardsInStack = Game.getInstance().getCardsInStack();
		// Matching cards are collected here and removed afterwards, because removing from
		// cardsPlayed inside its for-each loop would throw ConcurrentModificationException.
		ArrayList<Card> cardsForRemoval = new ArrayList<Card>();
		for (Card c : cardsPlayed) {
			if (c.getGroupID() == Game.GROUP_TRAITS) {
				cardsForRemoval.add(c);
				// Each card is appended to the stack while it is still in cardsPlayed; it leaves
				// the played pile in the loop below.
				cardsInStack.add(c);
			}
		}
		for (Card c : cardsForRemoval) {
			cardsPlayed.remove(c);
		}
	}
}
