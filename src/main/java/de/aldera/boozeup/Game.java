/*
 * Holds the state of one running drinking-card game in a single shared instance: the player
 * roster, the draw stack, the played pile, the current player and card, and whether that card is
 * shown. setContext must run before anything that reads preferences, strings or the database,
 * because context, sharedPref and mDbHelper start out null. A setup screen fills newPlayers and
 * newCardsInStack, and startGame copies them into the live lists. Each newTurn then advances the
 * player by the player-order preference and draws a card, and the replacement preference decides
 * whether played cards return to the stack. autoSave and isLastGameAvailable write and read the
 * whole state under AUTOSAVE_GAME_ID, and static helpers handle lookups, random numbers and search
 * highlighting.
 */
package de.aldera.boozeup;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.style.BackgroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

public class Game {
    /**
     * Created once when the class loads. Every caller shares the same lists: getters hand out the
     * live lists, and setters replace the list object itself.
     */
    private static final Game holder = new Game();
    private ArrayList<Player> players = new ArrayList<>();
    private ArrayList<Player> newPlayers = new ArrayList<>();
    private Player currentPlayer;
    private Card currentCard;
    private ArrayList<Card> cardsInStack = new ArrayList<>();
    private ArrayList<Card> newCardsInStack = new ArrayList<>();
    private ArrayList<Card> cardsPlayed = new ArrayList<>();
    /**
     * Stored in the autosave snapshot, restored by isLastGameAvailable, and cleared whenever the
     * current player is dropped or a game starts.
     */
    private Boolean cardShown = false;
    private Context context;
    private DBHelper mDbHelper;
    private SharedPreferences sharedPref;
    /**
     * These three preference fields stay null until first read. Their getters then load the value
     * from sharedPref (default true) and cache it, so a later preference change is seen only after
     * a setter overwrites the cache.
     */
    private Boolean pref_animateCard;
    private Boolean pref_animateButtons;
    private Boolean pref_animate_card_preview;

    /**
     * A negative id keeps the single autosave slot apart from other saves. It is used for both
     * savePlayersToDB and saveGame/loadSaveGame.
     */
    public static final long AUTOSAVE_GAME_ID = -1;
    // Request codes
    public static final int ADD_PLAYER_REQUEST = 1;
    public static final int STEAL_TRAIT_REQUEST = 2;

    public static final String REQUEST_TYPE = "de.aldera.boozeUp.REQUEST_TYPE";

    public static final String REQUEST_PLAYERNAME = "playerName";
    public static final String REQUEST_STEALTRAIT = "stealTraits";
    public static final String REQUEST_SHOWSTEALABLETRAITS = "showStealableTraits";
    public static final String REQUEST_PLAYERLIST = "playerList";

    public static final String INTENT_EXTRA_NEW_PLAYER_NAME = "newPlayerName";

    public static final String DESTINATION_NEW_PLAYERS = "newPlayers";
    public static final String DESTINATION_PLAYERS = "players";

    // DECKS
    public static int EXPANSION_VANILLA = 1;

    // Groups
    public static int GROUP_TRAITS = 1;
    /**
     * These are group ids compared against Card.getGroupID(). Here only GROUP_TRAITS is read, for
     * dealing traits and for the trait card list.
     */
    public static int GROUP_TRAIT_MODIFIERS = 2;
    public static int GROUP_EASY_DRINKING = 3;
    public static int GROUP_TONGUE_TWISTERS = 4;
    public static int GROUP_MATHEMATICS = 5;
    public static int GROUP_BELT_MODIFIERS = 6;
    public static int GROUP_ACTIVITY = 7;
    public static int GROUP_DICE = 8;
    public static int GROUP_DEFAULT = 9;
    public static int GROUP_ADVANTAGE = 10;

    public static Game getInstance() {
        return holder;
    }

    public Context getContext() {
        return context;
    }

    /**
     * This replaces the DBHelper on every call, so the helper always belongs to the most recently
     * set context.
     */
    public void setContext(Context context) {
        this.context = context;
        sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        mDbHelper = new DBHelper(context);
    }

    public ArrayList<Player> getNewPlayers() {
        return newPlayers;
    }

    public void setNewPlayers(ArrayList<Player> newPlayers) {
        this.newPlayers = newPlayers;
    }

    public Player getCurrentPlayer() {
        return currentPlayer;
    }

    public void setCurrentPlayer(Player player) {
        this.currentPlayer = player;
    }

    /**
     * When no card is set, this draws one. If the stack is empty, that draw first moves the played
     * pile back into the stack, so this getter can change the card lists.
     */
    public Card getCurrentCard() {
        if (currentCard == null) {
            currentCard = getRandomCardFromStack();
        }
        return currentCard;
    }

    public void setCurrentCard(Card currentCard) {
        this.currentCard = currentCard;
    }

    public ArrayList<Card> getCardsInStack() {
        return cardsInStack;
    }

    public ArrayList<Card> getNewCardsInStack() {
        return newCardsInStack;
    }

    public void setNewCardsInStack(ArrayList<Card> cardsInStack) {
        this.newCardsInStack = cardsInStack;
    }

    public ArrayList<Card> getCardsPlayed() {
        return cardsPlayed;
    }

    public void setCardsPlayed(ArrayList<Card> cardsPlayed) {
        this.cardsPlayed = cardsPlayed;
    }

    public void setCardsInStack(ArrayList<Card> cardsInStack) {
        this.cardsInStack = cardsInStack;
    }

    public boolean isCardShown() {
        return cardShown;
    }

    public ArrayList<Player> getPlayers() {
        return players;
    }

    public void setPlayers(ArrayList<Player> players) {
        this.players = players;
    }

    public void setCardShown(boolean cardShown) {
        this.cardShown = cardShown;
    }

    public Boolean getPref_animateCard() {
        if (pref_animateCard == null) {
            pref_animateCard = sharedPref.getBoolean(context.getString(R.string.pref_key_animate_card), true);
        }
        return pref_animateCard;
    }

    public void setPref_animateCard(Boolean pref_animateCard) {
        this.pref_animateCard = pref_animateCard;
    }

    public Boolean getPref_animateButtons() {
        if (pref_animateButtons == null) {
            pref_animateButtons = sharedPref.getBoolean(context.getString(R.string.pref_key_animate_buttons), true);
        }
        return pref_animateButtons;
    }

    public void setPref_animateButtons(Boolean animateButtons) {
        this.pref_animateButtons = animateButtons;
    }

    public Boolean getPref_animate_card_preview() {
        if (pref_animate_card_preview == null) {
            pref_animate_card_preview = sharedPref.getBoolean(context.getString(R.string.pref_key_animate_card_preview), true);
        }
        return pref_animate_card_preview;
    }

    public void setPref_animate_card_preview(Boolean pref_animate_card_preview) {
        this.pref_animate_card_preview = pref_animate_card_preview;
    }

    /**
     * Resets the card's per-turn properties so a reused Card object carries nothing over, then
     * autosaves. The next getNextPlayer(null) call starts again from getFirstPlayer.
     */
    public void deleteCurrentPlayer() {
        if (this.isCardShown()) {
            this.cardShown = false;
        }
        if (this.currentCard != null) {
            this.currentCard.resetSpecialActionProperties();
        }
        this.currentCard = null;
        this.currentPlayer = null;

        autoSave();
    }

    public void startGame() {
        // copy new players to players
        this.players = new ArrayList<>(this.newPlayers);
        for (Player player : this.players) {
            // The copy is shallow: the Player objects are shared with newPlayers, so this reset
            // also clears them there.
            player.resetPlayer();
        }
        // copy new cards to cards
        this.cardsInStack = new ArrayList<>(this.newCardsInStack);
        // The played pile is cleared in place, so any holder of the old list sees it empty too.
        this.cardsPlayed.clear();
        // start autosave
        this.mDbHelper.savePlayersToDB(this.players, AUTOSAVE_GAME_ID);
        //start game
        if (this.players.size() < 1) {
            // getFirstPlayer would index into an empty list. The method therefore stops after
            // saving the empty roster, leaving currentPlayer and currentCard unchanged.
            return;
        }

        // deal Traits to all players
        if (sharedPref.getBoolean(context.getString(R.string.pref_key_start_with_all_traits), false)) {
            // The preference defaults to false. Traits are dealt before the first player and card
            // are chosen.
            enrollAllTraitsToRandomPlayers();
        }
        this.currentPlayer = getFirstPlayer();
        this.currentCard = getRandomCardFromStack();
        this.cardShown = false;
    }

    /**
     * Chooses one card per trait id from the stack and settles mutex pairs with a coin flip, so
     * exactly one of each pair enters the game. Example: stack has A (mutex B) and B (mutex A). At
     * A, B is present and not yet chosen, so the flip picks one. At B, either B itself or its
     * mutex A is already chosen, so B is skipped. Each chosen trait then goes to an independently
     * random player, so one player can get several traits and another none.
     */
    public void enrollAllTraitsToRandomPlayers() {
        ArrayList<Card> traits = new ArrayList<>();
        for (Card card : this.cardsInStack) {
            if (card.getGroupID() != GROUP_TRAITS) {
                continue;
            }
            // Skips a second card with an id that is already chosen.
            if (findCard(traits, card.getId()) != null) {
                continue;
            }
            int mutexTrait = card.getMutexTrait();
            if (mutexTrait == -1) {
                // trait does have no mutex trait
                traits.add(card);
                continue;
            }
            Card mutexCard = findCard(this.cardsInStack, mutexTrait);
            if (mutexCard == null) {
                // mutex trait is not in the stack
                traits.add(card);
                continue;
            }
            if (findCard(traits, mutexTrait) != null) {
                continue;
            }
            // randomly decide which of the traits will be in the game
            int rand = randInt(0, 1);
            if (rand == 0) {
                traits.add(card);
            } else {
                traits.add(mutexCard);
            }
        }
        for (Card card : traits) {
            Player player = getRandomPlayer();
            // getRandomPlayer returns null on an empty roster, and then the trait is dealt to no
            // one.
            if (player != null) {
                player.addTrait(card.getId());
            }
        }
    }

    /**
     * Needs a non-empty roster. Any order value other than the three known ones falls back to the
     * first player.
     */
    private Player getFirstPlayer() {
        String playerOrder = sharedPref.getString(context.getString(R.string.pref_key_player_order), "clockwise");
        switch (playerOrder) {
            case "clockwise":
                return this.players.get(0);
            case "counter_clockwise":
                return this.players.get(this.players.size() - 1);
            case "random":
                return getRandomPlayer();
            default:
                return this.players.get(0);
        }
    }

    /**
     * Loads the autosave into the live fields as a side effect. When both card lists are empty it
     * returns false, but cardsInStack and cardsPlayed have already been replaced, while the
     * players and current card are left alone.
     */
    public boolean isLastGameAvailable() {
        SaveGame autoSaveGame = mDbHelper.loadSaveGame(AUTOSAVE_GAME_ID);
        if (autoSaveGame == null) {
            return false;
        }
        this.cardsInStack = autoSaveGame.getCardsInStack();
        this.cardsPlayed = autoSaveGame.getCardsPlayed();
        if (this.cardsInStack.isEmpty() && this.cardsPlayed.isEmpty()) {
            return false;
        }
        this.players = autoSaveGame.getPlayers();
        this.currentPlayer = autoSaveGame.getCurrentPlayer();
        this.cardShown = autoSaveGame.isCardShown();
        this.currentCard = autoSaveGame.getCurrentCard();
        return true;
    }

    public void resetAllTraits() {
        for (int i = 0; i < this.players.size(); i++) {
            this.players.get(i).resetTraits();
        }
    }

    public void resetAllAdvantages() {
        for (int i = 0; i < this.players.size(); i++) {
            this.players.get(i).resetAdvantages();
        }
    }

    public void resetAllPlayers() {
        for (int i = 0; i < this.players.size(); i++) {
            this.players.get(i).resetPlayer();
        }
    }

    /**
     * Same reset as the instance method, but for any list the caller passes.
     */
    public static void resetAllPlayers(ArrayList<Player> players) {
        for (int i = 0; i < players.size(); i++) {
            players.get(i).resetPlayer();
        }
    }

    /**
     * Shows a toast and returns false when there are no players or every player is paused. On
     * success currentPlayer has moved and currentCard has been replaced. This method does not
     * autosave.
     */
    public boolean newTurn() {
        // check if there are any players
        if (this.players.isEmpty()) {
            Toast.makeText(context, context.getString(R.string.toast_no_players_error), Toast.LENGTH_SHORT).show();
            return false;
        }
        // get next player, add missTurn, if paused or has to miss turns
        if (!setNextPlayer()) {
            Toast.makeText(context, context.getString(R.string.toast_all_players_paused), Toast.LENGTH_SHORT).show();
            return false;
        }
        // get card
        drawCard();
        return true;
    }

    public void autoSave() {
        // Builds a snapshot of the live fields stamped with the current time. It always uses the
        // autosave id, so it lands in the same slot every time.
        String name = context.getString(R.string.autosave);
        Date date = new Date();
        SaveGame autoSave = new SaveGame(AUTOSAVE_GAME_ID, name, date, this.currentPlayer, this.currentCard, this.cardShown, this.players, this.cardsInStack, this.cardsPlayed);
        mDbHelper.saveGame(autoSave);
    }

    /**
     * Converts dp to pixels with the display density, and the cast truncates. Example: 16 dp at
     * density 2.0 gives 32 px; 5 dp at density 1.5 gives 7.5, stored as 7.
     */
    public int getPixelsFromDP(int dp) {
        Resources r = context.getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    /**
     * Returns the first player whose name matches exactly, case-sensitive. Null or empty names
     * return null without searching.
     */
    public static Player findPlayer(ArrayList<Player> list, String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().equals(name)) {
                return list.get(i);
            }
        }
        return null;
    }

    /**
     * Linear search that returns the first card with the id, or null.
     */
    public static Card findCard(ArrayList<Card> list, int id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == id) {
                return list.get(i);
            }
        }
        return null;
    }

    /**
     * contains and indexOf use Player.equals, which compares every field, so a player with equal
     * state counts as a match. Example with 4 players: clockwise from index 3 goes to 4 and wraps
     * to 0; counter_clockwise from 0 goes to -1 and wraps to 3. Any order other than "clockwise"
     * or "random" steps backward.
     */
    public Player getNextPlayer(Player player) {
        String playerOrder = sharedPref.getString(context.getString(R.string.pref_key_player_order), "clockwise");
        if (player == null || !getPlayers().contains(player)) {
            // start by first Player when there was no current player
            return getFirstPlayer();
        }
        if (playerOrder.equals("random")) {
            return getRandomPlayer();
        }

        int position = getPlayers().indexOf(player);
        if (playerOrder.equals("clockwise")) {
            // get next position
            position += 1;
        } else {
            // get previous position
            position -= 1;
        }
        if (position < 0) {
            // go to last position
            position = getPlayers().size() - 1;
        }
        if (position >= getPlayers().size()) {
            position = 0;
        }
        return getPlayers().get(position);
    }

    private Player getRandomPlayer() {
        if (this.players == null || this.players.isEmpty()) {
            return null;
        }
        // The range is inclusive, so every index from 0 to size-1 can be picked.
        return this.players.get(randInt(0, this.players.size() - 1));
    }

    /**
     * Mirrors getNextPlayer with the step reversed, so "clockwise" moves back one seat. Example
     * with 3 players: clockwise from index 0 goes to -1 and wraps to 2.
     */
    public Player getPreviousPlayer(Player player) {
        String drinkingOrder = sharedPref.getString(context.getString(R.string.pref_key_player_order), "clockwise");
        if (player == null || !getPlayers().contains(player)) {
            // start by first Player when there was no current player
            return getFirstPlayer();
        } else if (drinkingOrder.equals("random")) {
            return getRandomPlayer();
        }
        int position = getPlayers().indexOf(player);
        // get previous position
        if (drinkingOrder.equals("clockwise")) {
            position -= 1;
        } else {
            position += 1;
        }
        if (position < 0) {
            // go to last position
            position = getPlayers().size() - 1;
        }
        if (position >= getPlayers().size()) {
            position = 0;
        }
        return getPlayers().get(position);
    }

    /**
     * Returns false and leaves currentPlayer unchanged when the roster is empty or everyone is
     * paused. Otherwise it steps through players until it reaches one that is not paused and has
     * no turns left to miss.
     */
    public boolean setNextPlayer() {
        if (this.players.isEmpty()) {
            return false;
        }
        // check if all players are paused
        boolean allPaused = true;
        // The do-while below only ends on an unpaused player, so at least one must exist or the
        // loop would never stop.
        for (Player player : this.players) {
            if (!player.isPaused()) {
                allPaused = false;
                break;
            }
        }
        if (allPaused) {
            return false;
        }

        String missed = "";
        // get next players until player not missed or paused
        do {
            // missTurn uses up one missed turn and returns true while turns remain, so each pass
            // over a player lowers their count by one. Example: a count of 2 is skipped twice
            // before that player plays again.
            currentPlayer = getNextPlayer(currentPlayer);
            // get missed turns
            if (currentPlayer.getTurnsToMiss() > 0 || currentPlayer.isPaused()) {
                // The leading ", " and the ", name, " pattern match whole entries, so a name is
                // listed once even when the loop passes that player more than once. Example:
                // missed "Ann, " becomes ", Ann, ", which contains ", Ann, ", so Ann is not added
                // again.
                if (!(", " + missed).contains(", " + currentPlayer.getName() + ", ")) {
                    missed += currentPlayer.getName() + ", ";
                }
            }
        } while (currentPlayer.missTurn() || currentPlayer.isPaused());
        // show Toast when players missed a turn
        if (!missed.isEmpty()) {
            // Drops the trailing separator, so "Ann, Bob, " becomes "Ann, Bob".
            if (missed.endsWith(", ")) {
                missed = missed.substring(0, missed.length() - 2);
            }
            Toast.makeText(context, context.getString(R.string.toast_missed_a_turn) + ": " + missed, Toast.LENGTH_LONG).show();
        }
        return true;
    }

    public void drawCard() {
        // if preference tells so, put all played cards at the end of the stack
        String replacementPref = sharedPref.getString(context.getString(R.string.pref_key_card_replacement), "withoutReplacement");
        // With "withReplacement", the whole played pile moves back into the stack. The current
        // card is never moved to the played pile in this branch, so it stays in the stack and can
        // be drawn again. With any other value, the current card moves from the stack to the
        // played pile.
        if (replacementPref.equals("withReplacement")) {
            // replace played cards
            while (!this.cardsPlayed.isEmpty()) {
                Card tempCard = this.cardsPlayed.get(0);
                this.cardsInStack.add(tempCard);
                // remove(Object) removes the first equal element, and the loop runs until the pile
                // is empty.
                this.cardsPlayed.remove(tempCard);
            }
        } else if (this.currentCard != null) {
            this.cardsPlayed.add(this.currentCard);
            this.cardsInStack.remove(this.currentCard);
        }
        // reset the currentCard (to not carry over used Properties like skipped players)
        if (this.currentCard != null) {
            this.currentCard.resetSpecialActionProperties();
        }
        //get new card
        this.currentCard = getRandomCardFromStack();
    }

    /**
     * When the stack is empty, the played pile refills it. The stack becomes a new list, while the
     * played list is cleared in place.
     */
    Card getRandomCardFromStack() {
        // when there are no cards left, put the played cards back
        if (this.cardsInStack.size() == 0) {
            this.cardsInStack = new ArrayList<>(this.cardsPlayed);
            this.cardsPlayed.clear();
        }

        // Each card in the stack has an equal chance to be picked.
        int randomIndex = randInt(0, this.cardsInStack.size() - 1);
        return this.cardsInStack.get(randomIndex);
    }

    /**
     * Returns false for a null player, a trait the player already holds, or a failed add. After
     * adding, it walks the roster. For the receiving player it removes the mutex trait; for every
     * other player it removes the trait, then the mutex trait. The walk stops at the first player
     * where a removal succeeds. A mutex id of -1 means there is none.
     */
    public boolean addTraitToPlayer(Player player, int traitID) {
        if (player == null) {
            return false;
        }
        if (player.hasTrait(traitID)) {
            return false;
        }
        if (!player.addTrait(traitID)) {
            return false;
        }
        // if trait has mutex trait, find it and remove it from others
        Card trait = Card.newCard(traitID);
        int mutexTraitId = trait.getMutexTrait();
        for (int i = 0; i < players.size(); i++) {
            if (players.get(i) == player) {
                // remove mutexTrait from owning player
                if (mutexTraitId > -1) {
                    if (players.get(i).removeTrait(mutexTraitId)) {
                        break;
                    }
                }
            } else {
                // remove trait and mutexTrait from other players
                if (players.get(i).removeTrait(traitID)) {
                    break;
                }
                if (mutexTraitId > -1) {
                    if (players.get(i).removeTrait(mutexTraitId)) {
                        break;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Unlike traits, advantages have no duplicate check and no mutex handling. False comes only
     * from a null player or a failed add.
     */
    public boolean addAdvantageToPlayer(Player player, int advantageID) {
        if (player == null) {
            return false;
        }

        if (!player.addAdvantage(advantageID)) {
            return false;
        }

        return true;
    }

    /**
     * Returns the first player holding the trait, or null.
     */
    public Player getTraitOwner(int traitID) {
        for (int i = 0; i < players.size(); i++) {
            if (players.get(i).hasTrait(traitID)) {
                return players.get(i);
            }
        }
        return null;
    }

    public ArrayList<Card> getTraitCardsList() {
        return Card.getCards(GROUP_TRAITS, 0);
    }

    /**
     * Builds new Card objects for every trait held by a player other than currentPlayer, comparing
     * players by reference. If two players hold the same id, it appears twice.
     */
    public ArrayList<Card> getStealableTraitCardsList() {
        ArrayList<Card> traits = new ArrayList<>();
        for (int i = 0; i < players.size(); i++) {
            if (players.get(i) != currentPlayer) {
                ArrayList<Integer> playerTraits = players.get(i).getTraits();
                for (int x = 0; x < playerTraits.size(); x++) {
                    traits.add(Card.newCard(playerTraits.get(x)));
                }
            }
        }
        return traits;
    }

    public boolean isAnyTraitCardActive() {
        for (Player player : players) {
            if (!player.getTraits().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns early when the view is already hidden. With animation on, the view slides 700 px
     * down and fades out, and GONE is set only when the animation ends.
     */
    public void hideCardPreview(final View layout_card_preview) {
        if (layout_card_preview.getVisibility() == View.GONE) {
            return;
        }
        if (getPref_animate_card_preview()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    layout_card_preview.setVisibility(View.GONE);
                }
            };
            layout_card_preview.animate()
                    .translationY(700)
                    .alpha(0.0f)
                    .setDuration(200)
                    .withEndAction(runnable);
        } else {
            layout_card_preview.setVisibility(View.GONE);
        }
    }

    public void showCardPreview(View layout_card_preview) {
        layout_card_preview.setVisibility(View.VISIBLE);
        if (getPref_animate_card_preview()) {
            YoYo.with(Techniques.BounceInUp)
                    .duration(700)
                    .playOn(layout_card_preview);
        }
    }

    /**
     * Returns null for a null view, true when the button is made visible, and false when it is
     * hidden. With animation off, the zero-length animation snaps alpha back to 1, so a button
     * faded out earlier does not reappear invisible.
     */
    public Boolean showFAB(final View fab, final int state) {
        if (fab == null) {
            return null;
        }
        // A fade still pending from an earlier call would otherwise run its end action later and
        // undo this call's visibility.
        fab.animate().cancel();
        boolean showFloatingActionButtons = getPref_animateButtons();
        if (showFloatingActionButtons) {
            if (state == View.VISIBLE) {
                fab.setVisibility(state);
                fab.animate().alpha(1.0f).setDuration(250);
                return true;
            } else {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        fab.setVisibility(state);
                    }
                };
                fab.animate().alpha(0.0f).setDuration(250).withEndAction(runnable);
            }
        } else {
            fab.setVisibility(state);
            if (state == View.VISIBLE) {
                fab.animate().alpha(1.0f).setDuration(0);
                return true;
            }
        }
        return false;
    }

    /**
     * Both ends are included, so randInt(0, 1) yields 0 or 1. It needs max >= min, because nextInt
     * rejects a bound of zero or less.
     */
    public static int randInt(int min, int max) {
        // Usually this can be a field rather than a method variable
        Random rand = new Random();
        // nextInt is normally exclusive of the top value, so add 1 to make it inclusive
        return rand.nextInt((max - min) + 1) + min;
    }

    /**
     * Returns the text unchanged unless every space-separated term appears in it, ignoring case.
     * Otherwise every occurrence of each term gets highlighted. Example: text "Drink Twice" with
     * highlight "dr tw" gives spans [0,2) and [6,8). The color comes from the singleton's context,
     * so setContext must have run.
     */
    public static CharSequence getHighlightedText(String text, String highlight) {
        if (highlight.isEmpty()) {
            return text;
        }
        String tempText = text.toLowerCase();
        String[] searchText = highlight.toLowerCase().split(" ");
        if (!containsAllStrings(tempText, searchText)) {
            return text;
        }
        ArrayList<IntPair> hits = new ArrayList<>();
        for (String word : searchText) {
            // empty words (from repeated or leading spaces) would match endlessly
            if (word.isEmpty()) {
                continue;
            }
            int index = -1;
            // Starting each search at index+1 also finds overlapping hits, so "aa" in "aaa"
            // matches at 0 and at 1.
            while ((index = tempText.indexOf(word, index + 1)) != -1) {
                hits.add(new IntPair(index, index + word.length()));
            }
        }
        Spannable spanText = Spannable.Factory.getInstance().newSpannable(text);
        for (IntPair hit : hits) {
            spanText.setSpan(new BackgroundColorSpan(ContextCompat.getColor(getInstance().getContext(), R.color.BoozeUp_mediumorange)), hit.int1, hit.int2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanText;
    }

    /**
     * An empty array returns true. An empty search string is contained in any string.
     */
    public static boolean containsAllStrings(String string, String[] strings) {
        for (String searchedString : strings) {
            if (!string.contains(searchedString)) {
                return false;
            }
        }
        return true;
    }
}
