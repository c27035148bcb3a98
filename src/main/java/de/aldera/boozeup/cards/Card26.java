/*
 * Activity-group card of the base expansion, numbered 26, with drawable card26 and a localized
 * name and description.
 */
package de.aldera.boozeup.cards;

import de.aldera.boozeup.Card;
import de.aldera.boozeup.Game;
import de.aldera.boozeup.R;

public class Card26 extends Card {
    public Card26() {
        // Both strings are resolved here, so Game must already hold a context.
        super(
            Game.getInstance().getContext().getString(R.string.card26_name),
            Game.getInstance().getContext().getString(R.string.card26_description),
            R.drawable.card26,
            26,
            Game.GROUP_ACTIVITY,
            Game.EXPANSION_VANILLA
        );
    }
}
