/*
 * Wraps a card with how many copies are chosen and whether it is selected, for a card selection
 * list. The selected flag follows the count: a card built from its default count is selected when
 * that count is above zero, increasing always selects, and dropping to zero or below deselects.
 * Instances sort by card name.
 */
package de.aldera.boozeup;

/**
 * Class to display a card for selection
 */
public class SelectionCard  implements  Comparable<SelectionCard>{
    private Card card;
    private int count;
    private boolean selected;

    public SelectionCard() {
    }

    public SelectionCard(Card card, int count, boolean selected) {
        this.card = card;
        this.count = count;
        this.selected = selected;
    }

    public SelectionCard(Card card) {
        this.card = card;
        // Takes the card's default count; for example, a default of 0 gives an unselected entry,
        // and a default of 2 gives a selected one with count 2.
        count = card.getDefaultCount();
        if(count > 0){
            selected = true;
        } else {
            selected = false;
        }

    }

    public SelectionCard(int cardId) {
        this(Card.newCard(cardId));
    }

    public Card getCard() {
        return card;
    }

    public void setCard(Card card) {
        this.card = card;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Selects the card whatever the difference is, even zero or negative.
     */
    public void increaseCountBy(int difference) {
        count += difference;
        setSelected(true);
    }

    /**
     * count may go below zero; for example, count 1 decreased by 2 becomes -1 and is deselected.
     * This method never reselects.
     */
    public void decreaseCountBy(int difference) {
        count -= difference;
        if(count <= 0) {
            setSelected(false);
        }
    }

    public String getName() {
        return card.getName();
    }

    public String getDescription() {
        return card.getDescription();
    }

    /**
     * Uses case-sensitive String ordering, so names starting with an uppercase letter sort before
     * lowercase ones.
     */
    @Override
    public int compareTo(SelectionCard another) {
        return getCard().getName().compareTo(another.getCard().getName());
    }

    @Override
    public String toString() {
        return "SelectionCard{" +
                "card=" + card +
                ", count=" + count +
                ", selected=" + selected +
                '}';
    }


}
