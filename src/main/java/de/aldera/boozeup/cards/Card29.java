/*
 * Default-group card whose special action opens a dialog with three choices, of which only the
 * positive one opens the activity_players screen. specialActionUsed is the shared state:
 * resetSpecialActionProperties sets it to false, each of the three button handlers sets it to
 * true, and autoRunSpecialAction returns its negation. The action therefore keeps being offered
 * automatically until one of the buttons is pressed.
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

public class Card29 extends Card {
    /**
     * Set only from the click handlers, so it changes after specialAction has already returned.
     */
    boolean specialActionUsed;

    public Card29() {
        super(
            Game.getInstance().getContext().getString(R.string.card29_name),
            Game.getInstance().getContext().getString(R.string.card29_description),
            R.drawable.card29,
            29,
            Game.GROUP_DEFAULT,
            Game.EXPANSION_VANILLA
        );

        // Calling the reset method here makes a new card start from the same state as a reset one.
        resetSpecialActionProperties();
    }

    @Override
    public boolean autoRunSpecialAction() {
        return !specialActionUsed;
    }

    @Override
    public void resetSpecialActionProperties() {
        specialActionUsed = false;
    }

    @Override
    public boolean specialAction(final Context context) {

        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.card29_name))
                .setMessage(context.getString(R.string.card29_special_action_description))
                .setPositiveButton(R.string.card29_special_action_miss_turns, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Casts context to Activity to start the screen, so specialAction must be
                        // given an Activity context for this button.
                        Intent intent = new Intent(context, activity_players.class);
                        ((Activity)context).startActivity(intent);
                        specialActionUsed = true;
                    }
                })
                .setNeutralButton(R.string.card29_special_action_undress, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        specialActionUsed = true;
                    }
                })
                .setNegativeButton(R.string.card29_special_action_back, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Even the back choice marks the action as used, like the other two
                        // buttons.
                        specialActionUsed = true;
                    }
                })

                .setIcon(R.drawable.turns_to_miss)
                .show();

        // Returns true as soon as the dialog is shown. The player's choice arrives later through
        // the handlers.
        return true;
    }

    @Override
    public int getSpecialActionLimit() {
        // Reports 1 as the limit, matching the single flag that tracks whether the action was
        // used.
        return 1;
    }
}
