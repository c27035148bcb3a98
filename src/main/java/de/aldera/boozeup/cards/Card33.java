/*
 * Mathematics-group card whose special action shows a yes/no dialog: yes opens activity_players
 * and no just closes it. specialAction marks itself used as soon as the dialog is shown, so
 * autoRunSpecialAction returns false until resetSpecialActionProperties clears the flag.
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

public class Card33 extends Card {
    boolean specialActionUsed;

    public Card33() {
        super(
            Game.getInstance().getContext().getString(R.string.card33_name),
            Game.getInstance().getContext().getString(R.string.card33_description),
            R.drawable.card33,
            33,
            Game.GROUP_MATHEMATICS,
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
        // The title is this card's own name, but the message is card31's special-action text.
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.card33_name))
                .setMessage(context.getString(R.string.card31_special_action_description))
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The Activity cast means the context passed to specialAction must be an
                        // Activity.
                        Intent intent = new Intent(context, activity_players.class);
                        ((Activity)context).startActivity(intent);
                    }
                })

                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setIcon(R.drawable.turns_to_miss)
                .show();

        // Runs right after show() returns, before any button is pressed, so the action counts as
        // used even if the dialog is dismissed.
        specialActionUsed = true;

        return true;
    }

    @Override
    public int getSpecialActionLimit() {
        return 1;
    }
}
