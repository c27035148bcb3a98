/*
 * Default-group card of the base expansion, numbered 13, with drawable card13 and a localized name
 * and description.
 */
package de.aldera.boozeup.cards;

import de.aldera.boozeup.Card;
import de.aldera.boozeup.Game;
import de.aldera.boozeup.R;

public class Card13 extends Card {
    public Card13() {
        // Both strings are resolved here, so Game must already hold a context.
        super(
            Game.getInstance().getContext().getString(R.string.card13_name),
            Game.getInstance().getContext().getString(R.string.card13_description),
            R.drawable.card13,
            13,
            Game.GROUP_DEFAULT,
            Game.EXPANSION_VANILLA
        );
    }
}
