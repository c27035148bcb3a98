/*
 * Default-group card of the base expansion, numbered 21, with drawable card21 and a localized name
 * and description.
 */
package de.aldera.boozeup.cards;

import de.aldera.boozeup.Card;
import de.aldera.boozeup.Game;
import de.aldera.boozeup.R;

public class Card21 extends Card {
    public Card21() {
        // Both strings are resolved here, so Game must already hold a context.
        super(
            Game.getInstance().getContext().getString(R.string.card21_name),
            Game.getInstance().getContext().getString(R.string.card21_description),
            R.drawable.card21,
            21,
            Game.GROUP_DEFAULT,
            Game.EXPANSION_VANILLA
        );
    }
}
