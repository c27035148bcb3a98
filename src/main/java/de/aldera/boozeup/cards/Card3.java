/*
 * Trait-group card of the base expansion, numbered 3, with a default count of 2 that names 2 as
 * its mutex trait.
 */
package de.aldera.boozeup.cards;

import de.aldera.boozeup.Card;
import de.aldera.boozeup.Game;
import de.aldera.boozeup.R;

public class Card3 extends Card {
    public Card3() {
        super(
            Game.getInstance().getContext().getString(R.string.card3_name),
            Game.getInstance().getContext().getString(R.string.card3_description),
            R.drawable.card3,
            3,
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
        // Card2 passes 2 to its constructor and returns 3, so this pairing mirrors Card2's.
        return 2;
    }
}
