package de.aldera.boozeup;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Shared set-up of the tests: the Game singleton outlives a test, so each test starts it anew. */
final class GameTestSupport {
    private GameTestSupport() {
    }

    /** Empties every list and the turn state, and drops the cached preference flags. */
    static Game resetGame() {
        Game game = Game.getInstance();
        game.setContext(RuntimeEnvironment.getApplication());
        game.setPlayers(new ArrayList<>());
        game.setNewPlayers(new ArrayList<>());
        game.setCardsInStack(new ArrayList<>());
        game.setCardsPlayed(new ArrayList<>());
        game.setNewCardsInStack(new ArrayList<>());
        game.setCurrentPlayer(null);
        game.setCurrentCard(null);
        game.setCardShown(false);
        game.setPref_animateCard(null);
        game.setPref_animateButtons(null);
        game.setPref_animate_card_preview(null);
        return game;
    }

    /** Starts a game as the lobby does: these players, the first one's turn, a one-card stack (card 10). */
    static void startGame(String... names) {
        Game game = Game.getInstance();
        for (String name : names) {
            game.getNewPlayers().add(new Player(name));
        }
        game.getNewCardsInStack().add(Card.newCard(10));
        game.startGame();
    }

    /** New cards of these ids, in this order. */
    static ArrayList<Card> cards(int... ids) {
        ArrayList<Card> cards = new ArrayList<>();
        for (int id : ids) {
            cards.add(Card.newCard(id));
        }
        return cards;
    }

    /** The ids of these cards, in their order. */
    static List<Integer> ids(List<Card> cards) {
        List<Integer> ids = new ArrayList<>();
        for (Card card : cards) {
            ids.add(card.getId());
        }
        return ids;
    }

    /** Runs posted work and lets the fades and their end actions finish. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
