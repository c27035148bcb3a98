/*
 * Default-group card of the base expansion, numbered 25, with drawable card25 and a localized name
 * and description.
 */
package de.aldera.boozeup.cards;

import de.aldera.boozeup.Card;
import de.aldera.boozeup.Game;
import de.aldera.boozeup.R;

public class Card25 extends Card {
    public Card25() {
        // Both strings are resolved here, so Game must already hold a context.
        super(
            Game.getInstance().getContext().getString(R.string.card25_name),
            Game.getInstance().getContext().getString(R.string.card25_description),
            R.drawable.card25,
            25,
            Game.GROUP_DEFAULT,
            Game.EXPANSION_VANILLA
        );
    }
}
