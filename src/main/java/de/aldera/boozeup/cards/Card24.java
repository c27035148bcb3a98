/*
 * Easy-drinking-group card of the base expansion, numbered 24, with drawable card24 and a
 * localized name and description.
 */
package de.aldera.boozeup.cards;

import de.aldera.boozeup.Card;
import de.aldera.boozeup.Game;
import de.aldera.boozeup.R;

public class Card24 extends Card {
    public Card24() {
        // Both strings are resolved here, so Game must already hold a context.
        super(
            Game.getInstance().getContext().getString(R.string.card24_name),
            Game.getInstance().getContext().getString(R.string.card24_description),
            R.drawable.card24,
            24,
            Game.GROUP_EASY_DRINKING,
            Game.EXPANSION_VANILLA
        );
    }
}
