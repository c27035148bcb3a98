/*
 * Easy-drinking-group card of the base expansion, numbered 27, with drawable card27 and a
 * localized name and description.
 */
package de.aldera.boozeup.cards;

import de.aldera.boozeup.Card;
import de.aldera.boozeup.Game;
import de.aldera.boozeup.R;

public class Card27 extends Card {
    public Card27() {
        // Both strings are resolved here, so Game must already hold a context.
        super(
            Game.getInstance().getContext().getString(R.string.card27_name),
            Game.getInstance().getContext().getString(R.string.card27_description),
            R.drawable.card27,
            27,
            Game.GROUP_EASY_DRINKING,
            Game.EXPANSION_VANILLA
        );
    }
}
