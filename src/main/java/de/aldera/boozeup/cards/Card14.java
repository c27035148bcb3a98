/*
 * Default-group card of the base expansion, numbered 14, with drawable card14 and a localized name
 * and description.
 */
package de.aldera.boozeup.cards;

import de.aldera.boozeup.Card;
import de.aldera.boozeup.Game;
import de.aldera.boozeup.R;

public class Card14 extends Card {
    public Card14() {
        // Both strings are resolved here, so Game must already hold a context.
        super(
            Game.getInstance().getContext().getString(R.string.card14_name),
            Game.getInstance().getContext().getString(R.string.card14_description),
            R.drawable.card14,
            14,
            Game.GROUP_DEFAULT,
            Game.EXPANSION_VANILLA
        );
    }
}
