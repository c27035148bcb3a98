/*
 * Tongue-twister-group card of the base expansion, numbered 18, with drawable card18 and a
 * localized name and description.
 */
package de.aldera.boozeup.cards;

import de.aldera.boozeup.Card;
import de.aldera.boozeup.Game;
import de.aldera.boozeup.R;

public class Card18 extends Card {
    public Card18() {
        // Both strings are resolved here, so Game must already hold a context.
        super(
            Game.getInstance().getContext().getString(R.string.card18_name),
            Game.getInstance().getContext().getString(R.string.card18_description),
            R.drawable.card18,
            18,
            Game.GROUP_TONGUE_TWISTERS,
            Game.EXPANSION_VANILLA
        );
    }
}
