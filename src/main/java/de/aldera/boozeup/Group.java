/*
 * Holds a name and the SelectionCards filed under it. Sorting a collection of groups orders them
 * by name.
 */
package de.aldera.boozeup;

import java.util.ArrayList;

public class Group implements Comparable<Group>{
    private String name;
    private ArrayList<SelectionCard> cards = new ArrayList<>();

    public Group(String name) {
        this.name = name;
    }

    /**
     * Keeps the passed list itself, so later addCard or removeCard calls also change the caller's
     * list.
     */
    public Group(String name, ArrayList<SelectionCard> cards) {
        this.name = name;
        this.cards = cards;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<SelectionCard> getCards() {
        return cards;
    }

    public void setCards(ArrayList<SelectionCard> cards) {
        this.cards = cards;
    }

    public void addCard(SelectionCard card) {
        this.cards.add(card);
    }

    public void addCards(ArrayList<SelectionCard> cards) {
        this.cards.addAll(cards);
    }

    /**
     * Removes by position. The SelectionCard overload below removes the first equal element
     * instead.
     */
    public void removeCard(int index) {
        this.cards.remove(index);
    }

    public void removeCard(SelectionCard card) {
        this.cards.remove(card);
    }

    public int getCardCount() {
        return this.cards.size();
    }

    public SelectionCard getCard(int index) {
        return this.cards.get(index);
    }

    /**
     * Uses String.compareTo, which is case-sensitive, so "Zeta" sorts before "alpha". A null name
     * on either side throws.
     */
    @Override
    public int compareTo(Group group) {
        return this.getName().compareTo(group.getName());
    }

    @Override
    public String toString() {
        return "Group{" +
                "name='" + name + '\'' +
                ", cards=" + cards +
                '}';
    }
}
