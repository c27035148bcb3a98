/*
 * Offers, once per reset, a yes/no dialog in which yes opens the players screen and no does
 * nothing. specialActionUsed ties autoRunSpecialAction to specialAction and is cleared by
 * resetSpecialActionProperties, which the constructor also calls.
 */
package de.aldera.boozeup.cards;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import de.aldera.boozeup.Card;
import de.aldera.boozeup.Game;
import de.aldera.boozeup.R;
import de.aldera.boozeup.activity_players;

public class Card7 extends Card {
	boolean specialActionUsed;
	
	public Card7() {
		super(
			Game.getInstance().getContext().getString(R.string.card7_name),
	        Game.getInstance().getContext().getString(R.string.card7_description),
	        R.drawable.card7,
	        7,
	        Game.GROUP_DEFAULT,
	        Game.EXPANSION_VANILLA);
		this.resetSpecialActionProperties();
	}
	
	/**
	 * True until specialAction has run once since the last reset.
	 */
	public boolean autoRunSpecialAction() {
		return !this.specialActionUsed;
	}
	
	public void resetSpecialActionProperties() {
		this.specialActionUsed = false;
	}
	
	public boolean specialAction(Context context) {
		new AlertDialog.Builder(context)
			.setTitle(context.getString(R.string.card7_name))
	        .setMessage(context.getString(R.string.card7_special_action_description))
	        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) { 
	            	// The context is cast to Activity to start the screen, so the caller must pass
	            	// an Activity.
	            	Intent i = new Intent(context, activity_players.class);
	    			((Activity) context).startActivity(i);
	            }
	         })
	         .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
	             public void onClick(DialogInterface dialog, int which) {
	            	 // do nothing
	            }
	         })
	         .setIcon(R.drawable.turns_to_miss)
	         .show();
		
		// show() returns without waiting, so the flag is set before the player answers and either
		// answer counts as the use.
		this.specialActionUsed = true;
		return true;
	}
	
	/**
	 * Fixed values with no state: a default count of 2 here and a special-action limit of 1 below.
	 */
	public int getDefaultCount() {
		return 2;
	}
	
	public int getSpecialActionLimit() {
		return 1;
	}
}
