/*
 * Tongue-twister-group card of the base expansion, numbered 17, with drawable card17 and a
 * localized name and description.
 */
package de.aldera.boozeup.cards;

import de.aldera.boozeup.Card;
import de.aldera.boozeup.Game;
import de.aldera.boozeup.R;

public class Card17 extends Card {
    public Card17() {
        // Both strings are resolved here, so Game must already hold a context.
        super(
            Game.getInstance().getContext().getString(R.string.card17_name),
            Game.getInstance().getContext().getString(R.string.card17_description),
            R.drawable.card17,
            17,
            Game.GROUP_TONGUE_TWISTERS,
            Game.EXPANSION_VANILLA
        );
    }
}
