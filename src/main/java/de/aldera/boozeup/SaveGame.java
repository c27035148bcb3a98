/*
 * Holds the full state of one game so it can be stored and later restored: the players and whose
 * turn it is, the cards still in the stack and those already played, the current card and whether
 * it is shown, plus an id, a display name and a timestamp. Two display helpers build list labels,
 * one from the date and name and one from the player names. equals and hashCode cover every field
 * except id, so two saves of identical game state are equal even with different ids. compareTo
 * orders saves by date.
 */
package de.aldera.boozeup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Class to contain all data needed to save and restore a game
 */
public class SaveGame {
    private Long id;
    private String name;
    private Date date;
    private ArrayList<Player> players;
    private Player currentPlayer;
    private ArrayList<Card> cardsInStack;
    private ArrayList<Card> cardsPlayed;
    private Card currentCard;
    private boolean cardShown;

    /**
     * Starts with three empty lists so getPlayersString and the list getters work on a fresh
     * instance; the other fields stay null until set.
     */
    public SaveGame() {
        this.players = new ArrayList<Player>();
        this.cardsInStack = new ArrayList<Card>();
        this.cardsPlayed = new ArrayList<Card>();
    }

    /**
     * Leaves all three lists null, so setPlayers, setCardsInStack and setCardsPlayed must be
     * called before getPlayersString, equals or hashCode, which dereference them.
     */
    public SaveGame(Long id, String name, Date date, Player currentPlayer, Card currentCard, boolean cardShown) {
        this.id = id;
        this.name = name;
        this.date = date;
        this.currentCard = currentCard;
        this.currentPlayer = currentPlayer;
        this.cardShown = cardShown;
    }

    public SaveGame(Long id, String name, Date date, Player currentPlayer, Card currentCard,
                    boolean cardShown, ArrayList<Player> players, ArrayList<Card> cardsInStack, ArrayList<Card> cardsPlayed) {
        // Delegates the scalar fields to the shorter constructor, then stores the given lists by
        // reference, so later changes to those lists show in this save.
        this(id, name, date, currentPlayer, currentCard, cardShown);
        this.players = players;
        this.cardsInStack = cardsInStack;
        this.cardsPlayed = cardsPlayed;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Player getCurrentPlayer() {
        return currentPlayer;
    }

    public void setCurrentPlayer(Player currentPlayer) {
        this.currentPlayer = currentPlayer;
    }

    public Card getCurrentCard() {
        return currentCard;
    }

    public void setCurrentCard(Card currentCard) {
        this.currentCard = currentCard;
    }

    public boolean isCardShown() {
        return cardShown;
    }

    public void setCardShown(boolean cardShown) {
        this.cardShown = cardShown;
    }

    public ArrayList<Player> getPlayers() {
        return players;
    }

    public void setPlayers(ArrayList<Player> players) {
        this.players = players;
    }

    public ArrayList<Card> getCardsInStack() {
        return cardsInStack;
    }

    public void setCardsInStack(ArrayList<Card> cardsInStack) {
        this.cardsInStack = cardsInStack;
    }

    public ArrayList<Card> getCardsPlayed() {
        return cardsPlayed;
    }

    public void setCardsPlayed(ArrayList<Card> cardsPlayed) {
        this.cardsPlayed = cardsPlayed;
    }

    /**
     * Builds a label from the date, formatted with the pattern in the time_format_savegame string
     * resource read through the Game singleton's context, then a space and the name. Needs a
     * non-null date and a context already set on Game.
     */
    public String getDateName() {
        SimpleDateFormat sdfDate = new SimpleDateFormat(Game.getInstance().getContext().getString(R.string.time_format_savegame));
        String dateString = sdfDate.format(date);
        // A null name is replaced by an empty string and stored, so afterwards toString also
        // returns the empty string instead of null.
        if(name == null){
            name = "";
        }
        return dateString + " " + name;
    }

    /**
     * Joins player names with a comma and a space, with none after the last; for players named a,
     * b and c it returns "a, b, c".
     */
    public String getPlayersString() {
        if(players.isEmpty()) {
            return "";
        }
        String playersString = "";
        for(int i = 0; i < players.size(); i++) {
            playersString += players.get(i).getName();
            if(i < players.size() - 1) {
                playersString += ", ";
            }
        }
        return playersString;
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SaveGame saveGame = (SaveGame) o;

        // name is compared null-safely, but date, currentPlayer, currentCard and the three lists
        // are dereferenced directly, so they must be non-null on this object.
        if (cardShown != saveGame.cardShown) return false;
        if (name != null ? !name.equals(saveGame.name) : saveGame.name != null) return false;
        if (!date.equals(saveGame.date)) return false;
        if (!currentPlayer.equals(saveGame.currentPlayer)) return false;
        if (!players.equals(saveGame.players)) return false;
        if (!cardsInStack.equals(saveGame.cardsInStack)) return false;
        if (!cardsPlayed.equals(saveGame.cardsPlayed)) return false;
        return currentCard.equals(saveGame.currentCard);

    }

    @Override
    public int hashCode() {
        // Combines the same fields as equals with the usual multiplier 31, so equal saves give
        // equal hashes; id is left out here too.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + date.hashCode();
        result = 31 * result + currentPlayer.hashCode();
        result = 31 * result + players.hashCode();
        result = 31 * result + cardsInStack.hashCode();
        result = 31 * result + cardsPlayed.hashCode();
        result = 31 * result + currentCard.hashCode();
        result = 31 * result + (cardShown ? 1 : 0);
        return result;
    }

    /**
     * Orders by Date.compareTo, earliest first; sorting with it needs an explicit comparator
     * because the class does not implement Comparable.
     */
    public int compareTo(SaveGame oSaveGame) {
        return this.getDate().compareTo(oSaveGame.getDate());
    }
}
