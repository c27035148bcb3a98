package de.aldera.boozeup;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Base of every card in de.aldera.boozeup.cards. A card CardN has the id N; cards are equal by id.
 * Names and descriptions are resolved by the subclasses, so Game must already hold a context.
 */
public abstract class Card {
    private static final int CARD_COUNT = 54;
    private static final int[] GROUP_NAMES = {R.string.group_traits, R.string.group_trait_modifiers,
            R.string.group_easy_drinking, R.string.group_tongue_twisters, R.string.group_mathematics,
            R.string.group_belt_modifiers, R.string.group_activity, R.string.group_dice,
            R.string.group_default, R.string.group_advantage};

    private String name;
    private String description;
    private int img;
    private int id;
    private int groupID;
    private int expansionID;

    public Card(String name, String description, int img, int id, int groupID, int expansionID) {
        this.name = name;
        this.description = description;
        this.img = img;
        this.id = id;
        this.groupID = groupID;
        this.expansionID = expansionID;
    }

    /**
     * A new instance of cards.Card<id>. An unknown id throws IllegalArgumentException.
     */
    public static Card newCard(int id) {
        try {
            return (Card) Class.forName(Card.class.getPackage().getName() + ".cards.Card" + id)
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("unknown card id " + id, e);
        }
    }

    /**
     * Every card of the group, ordered by id. An expansionID of 0 means any expansion.
     */
    public static ArrayList<Card> getCards(int groupID, int expansionID) {
        ArrayList<Card> cards = new ArrayList<>();
        for (int id = 1; id <= CARD_COUNT; id++) {
            Card card = newCard(id);
            if (card.groupID == groupID && (expansionID == 0 || card.expansionID == expansionID)) {
                cards.add(card);
            }
        }
        return cards;
    }

    /**
     * Groups are numbered 1 to getGroupCount(), as Game.GROUP_*.
     */
    public static int getGroupCount() {
        return GROUP_NAMES.length;
    }

    public static String getGroupName(int groupID) {
        return Game.getInstance().getContext().getString(GROUP_NAMES[groupID - 1]);
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getImg() {
        return img;
    }

    public int getId() {
        return id;
    }

    public int getGroupID() {
        return groupID;
    }

    public String getGroupName() {
        return getGroupName(groupID);
    }

    public String getExpansionName() {
        return Game.getInstance().getContext().getString(R.string.expansion_vanilla);
    }

    public int getDefaultCount() {
        return 1;
    }

    /**
     * The id of the trait that excludes this one, or -1 for none.
     */
    public int getMutexTrait() {
        return -1;
    }

    public int getSpecialActionLimit() {
        return 0;
    }

    public void resetSpecialActionProperties() {
    }

    public boolean autoRunSpecialAction() {
        return false;
    }

    public boolean specialAction(Context context) {
        return false;
    }

    public boolean cardShowAction(Context context) {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public boolean advantageAction(Context context, Player player) {
        return false;
    }

    /**
     * Takes this advantage from the player; false when the player does not hold it.
     */
    public boolean removeAdvantageAction(Context context, Player player) {
        return player != null && player.removeAdvantage(id);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Card && ((Card) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
