/*
 * Easy-drinking-group card of the base expansion, numbered 28, with drawable card28 and a
 * localized name and description.
 */
package de.aldera.boozeup.cards;

import de.aldera.boozeup.Card;
import de.aldera.boozeup.Game;
import de.aldera.boozeup.R;

public class Card28 extends Card {
    public Card28() {
        // Both strings are resolved here, so Game must already hold a context.
        super(
            Game.getInstance().getContext().getString(R.string.card28_name),
            Game.getInstance().getContext().getString(R.string.card28_description),
            R.drawable.card28, 28,
            Game.GROUP_EASY_DRINKING,
            Game.EXPANSION_VANILLA
        );
    }
}
