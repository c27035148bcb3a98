/*
 * Default-group card of the base expansion, numbered 34, with its name and description read from
 * string resources through the Game singleton's context.
 */
package de.aldera.boozeup.cards;

import de.aldera.boozeup.Card;
import de.aldera.boozeup.Game;
import de.aldera.boozeup.R;

public class Card34 extends Card {
    public Card34() {
        super(
            Game.getInstance().getContext().getString(R.string.card34_name),
            Game.getInstance().getContext().getString(R.string.card34_description),
            R.drawable.card34,
            34,
            Game.GROUP_DEFAULT,
            Game.EXPANSION_VANILLA
        );
    }

    @Override
    public int getDefaultCount() {
        // Overrides the inherited default count with 2.
        return 2;
    }
}
