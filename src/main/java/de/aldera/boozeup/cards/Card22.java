/*
 * Easy-drinking-group card of the base expansion, numbered 22, with drawable card22 and a
 * localized name and description.
 */
package de.aldera.boozeup.cards;

import de.aldera.boozeup.Card;
import de.aldera.boozeup.Game;
import de.aldera.boozeup.R;

public class Card22 extends Card {
    public Card22() {
        // Both strings are resolved here, so Game must already hold a context.
        super(
            Game.getInstance().getContext().getString(R.string.card22_name),
            Game.getInstance().getContext().getString(R.string.card22_description),
            R.drawable.card22,
            22,
            Game.GROUP_EASY_DRINKING,
            Game.EXPANSION_VANILLA
        );
    }
}
