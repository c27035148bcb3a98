/*
 * Tongue-twister-group card of the base expansion, numbered 20, with drawable card20 and a
 * localized name and description.
 */
package de.aldera.boozeup.cards;

import de.aldera.boozeup.Card;
import de.aldera.boozeup.Game;
import de.aldera.boozeup.R;

public class Card20 extends Card {
    public Card20() {
        // Both strings are resolved here, so Game must already hold a context.
        super(
            Game.getInstance().getContext().getString(R.string.card20_name),
            Game.getInstance().getContext().getString(R.string.card20_description),
            R.drawable.card20,
            20,
            Game.GROUP_TONGUE_TWISTERS,
            Game.EXPANSION_VANILLA
        );
    }
}
