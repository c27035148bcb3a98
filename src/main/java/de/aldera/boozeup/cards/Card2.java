/*
 * Trait-group card of the base expansion, numbered 2, with a default count of 2 that names 3 as
 * its mutex trait.
 */
package de.aldera.boozeup.cards;

import de.aldera.boozeup.Card;
import de.aldera.boozeup.Game;
import de.aldera.boozeup.R;

public class Card2 extends Card {
    public Card2() {
        super(
            Game.getInstance().getContext().getString(R.string.card2_name),
            Game.getInstance().getContext().getString(R.string.card2_description),
            R.drawable.card2,
            2,
            Game.GROUP_TRAITS,
            Game.EXPANSION_VANILLA
        );
    }

    @Override
    public int getDefaultCount() {
        return 2;
    }

    @Override
    public int getMutexTrait() {
        // Card3 passes 3 to its constructor and returns 2 here, so the two cards point at each
        // other.
        return 3;
    }
}
