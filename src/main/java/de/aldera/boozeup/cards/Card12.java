/*
 * Activity-group card of the base expansion, numbered 12, with drawable card12 and a localized
 * name and description.
 */
package de.aldera.boozeup.cards;

import de.aldera.boozeup.Card;
import de.aldera.boozeup.Game;
import de.aldera.boozeup.R;

public class Card12 extends Card {
    public Card12() {

        // Both strings are resolved here, so Game must already hold a context.
        super(
            Game.getInstance().getContext().getString(R.string.card12_name),
            Game.getInstance().getContext().getString(R.string.card12_description),
            R.drawable.card12,
            12,
            Game.GROUP_ACTIVITY,
            Game.EXPANSION_VANILLA
        );
    }
}
