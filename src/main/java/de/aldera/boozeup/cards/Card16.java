/*
 * Activity-group card of the base expansion, numbered 16, with drawable card16 and a localized
 * name and description.
 */
package de.aldera.boozeup.cards;

import de.aldera.boozeup.Card;
import de.aldera.boozeup.Game;
import de.aldera.boozeup.R;

public class Card16 extends Card {
    public Card16() {
        // Both strings are resolved here, so Game must already hold a context.
        super(
            Game.getInstance().getContext().getString(R.string.card16_name),
            Game.getInstance().getContext().getString(R.string.card16_description),
            R.drawable.card16,
            16,
            Game.GROUP_ACTIVITY,
            Game.EXPANSION_VANILLA
        );
    }
}
