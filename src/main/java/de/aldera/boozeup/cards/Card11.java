/*
 * Default-group card of the base expansion, numbered 11, with drawable card11 and a localized name
 * and description.
 */
package de.aldera.boozeup.cards;

import de.aldera.boozeup.Card;
import de.aldera.boozeup.Game;
import de.aldera.boozeup.R;

public class Card11 extends Card {
    public Card11() {
        // Both strings are resolved here, so Game must already hold a context.
        super(
            Game.getInstance().getContext().getString(R.string.card11_name),
            Game.getInstance().getContext().getString(R.string.card11_description),
            R.drawable.card11,
            11,
            Game.GROUP_DEFAULT,
            Game.EXPANSION_VANILLA
        );
    }
}
