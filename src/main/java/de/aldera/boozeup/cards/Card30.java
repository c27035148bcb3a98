/*
 * Default-group card of the base expansion, numbered 30, with its name and description read from
 * string resources through the Game singleton's context.
 */
package de.aldera.boozeup.cards;

import de.aldera.boozeup.Card;
import de.aldera.boozeup.Game;
import de.aldera.boozeup.R;

public class Card30 extends Card {
    public Card30() {
        super(
            Game.getInstance().getContext().getString(R.string.card30_name),
            Game.getInstance().getContext().getString(R.string.card30_description),
            R.drawable.card30,
            30,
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
