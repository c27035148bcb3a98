/*
 * Default-group card of the base expansion, numbered 10, with drawable card10 and a localized name
 * and description.
 */
package de.aldera.boozeup.cards;

import de.aldera.boozeup.Card;
import de.aldera.boozeup.Game;
import de.aldera.boozeup.R;

public class Card10 extends Card {
    public Card10() {
        // Both strings are resolved here, so Game must already hold a context.
        super(
            Game.getInstance().getContext().getString(R.string.card10_name),
            Game.getInstance().getContext().getString(R.string.card10_description),
            R.drawable.card10,
            10,
            Game.GROUP_DEFAULT,
            Game.EXPANSION_VANILLA
        );
    }
}
