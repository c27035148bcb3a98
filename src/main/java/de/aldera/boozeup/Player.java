/*
 * Tracks one player's state: name, trait and advantage card ids, turns still to miss, and a pause
 * flag. Game reads these to skip players on a turn and to resolve who owns a trait. equals and
 * hashCode cover every field, so a player's match in list lookups changes as their traits or
 * counters change.
 */
package de.aldera.boozeup;

import java.util.ArrayList;

public class Player {
    private String name;
    /**
     * Trait card ids. Mutex and uniqueness rules are applied in Game; this list itself allows
     * duplicates.
     */
    private ArrayList<Integer> traits = new ArrayList<>();
    private ArrayList<Integer> advantages = new ArrayList<>();
    private int turnsToMiss;
    private boolean pause;

    public Player(String name) {
        this.name = name;
        turnsToMiss = 0;
        pause = false;
    }

    public boolean isPaused() {
        return pause;
    }

    public void setPaused(boolean pause) {
        this.pause = pause;
    }

    public ArrayList<Integer> getTraits() {
        return traits;
    }

    public ArrayList<Integer> getAdvantages() {
        return advantages;
    }

    /**
     * Builds fresh Card objects through Card.newCard on every call, in the same order as the ids.
     */
    public ArrayList<Card> getTraitCards() {
        ArrayList<Card> cards = new ArrayList<>();
        for (Integer cardID :
                traits) {
            cards.add(Card.newCard(cardID));
        }
        return cards;
    }

    public ArrayList<Card> getAdvantageCards() {
        ArrayList<Card> cards = new ArrayList<>();
        for (Integer cardID :
                advantages) {
            cards.add(Card.newCard(cardID));
        }
        return cards;
    }

    /**
     * A null list clears the current one in place. A non-null list is adopted as is, so later
     * edits by the caller show up here.
     */
    public void setTraits(ArrayList<Integer> traits) {
        if (traits == null) {
            this.traits.clear();
        } else {
            this.traits = traits;
        }
    }

    public void setAdvantages(ArrayList<Integer> advantages) {
        if (advantages == null) {
            this.advantages.clear();
        } else {
            this.advantages = advantages;
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTurnsToMiss() {
        return turnsToMiss;
    }

    public void setTurnsToMiss(int turnsToMiss) {
        this.turnsToMiss = turnsToMiss;
    }

    public void increaseTurnsToMiss(int turnsToMiss) {
        this.turnsToMiss += turnsToMiss;
    }

    /**
     * Floors at zero: 1 minus 3 gives 0, not -2.
     */
    public void decreaseTurnsToMiss(int turnsToMiss) {
        this.turnsToMiss -= turnsToMiss;
        if (this.turnsToMiss < 0) {
            this.turnsToMiss = 0;
        }
    }

    /**
     * Clears traits and advantages in place, zeroes missed turns and unpauses the player.
     */
    public void resetPlayer() {
        resetTraits();
        resetAdvantages();
        this.turnsToMiss = 0;
        this.pause = false;
    }

    public void resetTraits() {
        setTraits(null);
    }

    public void resetAdvantages() {
        setAdvantages(null);
    }

    public boolean addTrait(int traitID) {
        try {
            traits.add(traitID);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public boolean addAdvantage(int advantageID) {
        try {
            advantages.add(advantageID);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public boolean removeTrait(int traitID) {
        // Boxing to Integer makes remove(Object) remove by value rather than by index. Example:
        // removeTrait(5) removes id 5, not the element at position 5. An absent id returns false.
        Integer id = new Integer(traitID);
        if (this.traits.contains(id)) {
            try {
                this.traits.remove(id);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    public boolean removeAdvantage(int advantageID) {
        Integer id = new Integer(advantageID);
        if (this.advantages.contains(id)) {
            try {
                this.advantages.remove(id);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    public boolean hasTrait(int id) {
        if (traits.contains(id)) {
            return true;
        }
        return false;
    }

    public boolean hasAdvantage(int id) {
        if (advantages.contains(id)) {
            return true;
        }
        return false;
    }

    /**
     * Uses up one missed turn: a count of 2 becomes 1 and returns true. At 0 it returns false and
     * stays at 0.
     */
    public boolean missTurn() {
        if (this.turnsToMiss > 0) {
            this.turnsToMiss--;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Player)) return false;

        Player player = (Player) o;

        if (turnsToMiss != player.turnsToMiss) return false;
        if (pause != player.pause) return false;
        if (!name.equals(player.name)) return false;
        if (!traits.equals(player.traits)) return false;
        return advantages.equals(player.advantages);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + traits.hashCode();
        result = 31 * result + advantages.hashCode();
        result = 31 * result + turnsToMiss;
        result = 31 * result + (pause ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Player{" +
                "name='" + name + '\'' +
                ", traits=" + traits +
                ", advantages=" + advantages +
                ", turnsToMiss=" + turnsToMiss +
                ", pause=" + pause +
                '}';
    }

    /**
     * Orders players by name with case-sensitive String.compareTo.
     */
    public int compareTo(Player other) {
        return this.getName().compareTo(other.getName());
    }

}
