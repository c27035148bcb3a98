/*
 * Tongue-twister-group card of the base expansion, numbered 19, with drawable card19 and a
 * localized name and description.
 */
package de.aldera.boozeup.cards;

import de.aldera.boozeup.Card;
import de.aldera.boozeup.Game;
import de.aldera.boozeup.R;

public class Card19 extends Card {
    public Card19() {
        // Both strings are resolved here, so Game must already hold a context.
        super(
            Game.getInstance().getContext().getString(R.string.card19_name),
            Game.getInstance().getContext().getString(R.string.card19_description),
            R.drawable.card19,
            19,
            Game.GROUP_TONGUE_TWISTERS,
            Game.EXPANSION_VANILLA
        );
    }
}
