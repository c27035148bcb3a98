/*
 * Trait-group card of the base expansion, numbered 1, with its name and description read from
 * string resources through the Game singleton's context.
 */
package de.aldera.boozeup.cards;

import de.aldera.boozeup.Card;
import de.aldera.boozeup.Game;
import de.aldera.boozeup.R;

public class Card1 extends Card {
    public Card1() {
        super(
            Game.getInstance().getContext().getString(R.string.card1_name),
            Game.getInstance().getContext().getString(R.string.card1_description),
            R.drawable.card1,
            1,
            Game.GROUP_TRAITS,
            Game.EXPANSION_VANILLA
        );
    }

    @Override
    public int getDefaultCount() {
        // Overrides the inherited default count with 4.
        return 4;
    }
}
