/*
 * Trait-group card of the base expansion, numbered 23, with its name and description read from
 * string resources through the Game singleton's context.
 */
package de.aldera.boozeup.cards;

import de.aldera.boozeup.Card;
import de.aldera.boozeup.Game;
import de.aldera.boozeup.R;

public class Card23 extends Card {
    public Card23() {
        super(
            Game.getInstance().getContext().getString(R.string.card23_name),
            Game.getInstance().getContext().getString(R.string.card23_description),
            R.drawable.card23,
            23,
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
