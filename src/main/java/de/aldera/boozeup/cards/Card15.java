/*
 * Default-group card of the base expansion, numbered 15, with drawable card15 and a localized name
 * and description.
 */
package de.aldera.boozeup.cards;

import de.aldera.boozeup.Card;
import de.aldera.boozeup.Game;
import de.aldera.boozeup.R;

public class Card15 extends Card {
    public Card15() {
        // Both strings are resolved here, so Game must already hold a context.
        super(
            Game.getInstance().getContext().getString(R.string.card15_name),
            Game.getInstance().getContext().getString(R.string.card15_description),
            R.drawable.card15,
            15,
            Game.GROUP_DEFAULT,
            Game.EXPANSION_VANILLA
        );
    }
}
