/*
 * Runs a special action, usable once per reset, that lets the current player take a stealable
 * trait card. specialAction shows a dialog whose buttons either open the trait list to pick one,
 * open it only to view, or give up. A pick comes back through onActivityResult, which adds that
 * trait to the current player. specialActionLimit and specialActionUsed are shared by these paths
 * and restored by resetSpecialActionProperties, which the constructor also calls.
 */
package de.aldera.boozeup.cards;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import de.aldera.boozeup.Card;
import de.aldera.boozeup.Game;
import de.aldera.boozeup.Player;
import de.aldera.boozeup.R;
import de.aldera.boozeup.activity_game;
import de.aldera.boozeup.activity_show_all_traits;

import java.util.ArrayList;

public class Card35 extends Card {
	/**
	 * Uses left; it starts at 1, so the first spend drops it to 0 and specialAction then refuses
	 * further calls.
	 */
	int specialActionLimit;
	/**
	 * Set whenever a use is spent; it stops autoRunSpecialAction from offering the action again.
	 */
	boolean specialActionUsed;
	
	public Card35() {
		super(
			Game.getInstance().getContext().getString(R.string.card35_name),
	         	Game.getInstance().getContext().getString(R.string.card35_description),
	          	R.drawable.card35,
	          	35,
	          	Game.GROUP_TRAIT_MODIFIERS,
	          	Game.EXPANSION_VANILLA);
		this.resetSpecialActionProperties();
	}
	
	public int getSpecialActionLimit() {
		return specialActionLimit;
	}
	
	/**
	 * True only if the action is unspent and at least one stealable trait exists; otherwise false.
	 */
	public boolean autoRunSpecialAction() {
		if (this.specialActionUsed) {
			return false;
		}
		ArrayList<Card> stealableTraits = Game.getInstance().getStealableTraitCardsList();
		if (stealableTraits.size() != 0) {
			return true;
		}
		return false;
	}
	
	public void resetSpecialActionProperties() {
		this.specialActionLimit = 1;
		this.specialActionUsed = false;
	}
	
	public boolean specialAction(Context context) {
		// Once the single use has been spent the limit is 0, so no dialog is shown and the call
		// returns false.
		if (this.specialActionLimit <= 0) {
			return false;
		}
		
		// With nothing to steal, pressing continue still spends the use.
		if (Game.getInstance().getStealableTraitCardsList().size() == 0) {
			new AlertDialog.Builder(context)
				.setTitle(context.getString(R.string.no_cards_to_steal))
		        .setMessage(context.getString(R.string.no_cards_to_steal))
		        .setPositiveButton(R.string.button_continue, new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int which) { 
		            	Card35.this.specialActionLimit--;
		            	Card35.this.specialActionUsed = true;
		            }
		         })
		         .setIcon(R.drawable.special_action)
		         .show();
		} else {
			// Three choices: steal a trait, view the stealable traits only, or give up.
			new AlertDialog.Builder(context)
				.setTitle(context.getString(R.string.card35_name))
		        .setMessage(context.getString(R.string.card35_special_action_description))
		        .setPositiveButton(R.string.card35_special_action_success, new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int which) { 
		            	// The request code must match the check in onActivityResult. The use is
		            	// spent there, only after a trait is chosen. The context must be an
		            	// Activity.
		            	Intent i = new Intent(context, activity_show_all_traits.class);
		    			i.putExtra(Game.REQUEST_TYPE, Game.REQUEST_STEALTRAIT);
		    			((Activity) context).startActivityForResult(i, Game.STEAL_TRAIT_REQUEST);
		            }
		         })
		         .setNeutralButton(R.string.card35_special_action_show, new DialogInterface.OnClickListener() {
		            // Viewing uses startActivity without a request code, so no result comes back
		            // and nothing is spent.
		            public void onClick(DialogInterface dialog, int which) { 
		            	Intent i = new Intent(context, activity_show_all_traits.class);
    					i.putExtra(Game.REQUEST_TYPE, Game.REQUEST_SHOWSTEALABLETRAITS);
    					((Activity) context).startActivity(i);
		            } 
		         })
		         .setNegativeButton(R.string.card35_special_action_fail, new DialogInterface.OnClickListener() {
		             // Giving up spends the use and returns to the game screen.
		             public void onClick(DialogInterface dialog, int which) {
		            	Card35.this.specialActionLimit--;
		            	Card35.this.specialActionUsed = true;
		 		   		
		            	Intent i = new Intent(context, activity_game.class);
		 				((Activity) context).startActivity(i);
		             }
		         })
		         .setIcon(R.drawable.special_action)
		         .show();
		}
		
		// Returns true as soon as a dialog is shown, before any button is pressed.
		return true;
	}
	
	/**
	 * Only a RESULT_OK reply to the steal request counts; a cancelled pick leaves the limit at 1,
	 * so the action can be offered again.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == Game.STEAL_TRAIT_REQUEST) {
    		if (resultCode == Activity.RESULT_OK) {
    			// If the extra is missing the id defaults to 0.
    			int traitCardID = data.getIntExtra("traitCardID", 0);
	    		
    			Player currentPlayer = Game.getInstance().getCurrentPlayer();
    	   		Game.getInstance().addTraitToPlayer(currentPlayer, traitCardID);
    	   		
    	   		this.specialActionLimit--;
            	this.specialActionUsed = true;
    		}
    	}
	}
}
