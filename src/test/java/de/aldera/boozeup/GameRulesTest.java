package de.aldera.boozeup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {
    private Application app;
    private Game game;

    @Before
    public void resetGame() {
        app = RuntimeEnvironment.getApplication();
        game = GameTestSupport.resetGame();
    }

    // Next player: the search passes a paused player and a miss-turn player again and again; each visit uses
    // up one missed turn, and the toast names each skipped player once.
    @Test
    public void nextTurnVisitsSkippedPlayersUntilOneMayPlay() {
        Player ann = new Player("Ann");
        Player ben = new Player("Ben");
        ann.setTurnsToMiss(2);
        ben.setPaused(true);
        game.setPlayers(new ArrayList<>(Arrays.asList(ann, ben)));
        game.setCardsInStack(GameTestSupport.cards(9));
        game.setCurrentPlayer(ben);

        assertTrue(game.newTurn());

        assertSame(ann, game.getCurrentPlayer());
        assertEquals(0, ann.getTurnsToMiss());
        assertTrue(ben.isPaused());
        assertEquals(app.getString(R.string.toast_missed_a_turn) + ": Ann, Ben", ShadowToast.getTextOfLatestToast());
    }

    // Next player: with everyone paused the turn does not advance, no card is drawn, a toast says so.
    @Test
    public void allPlayersPausedStopsTheTurnWithAToast() {
        Player ann = new Player("Ann");
        Player ben = new Player("Ben");
        ann.setPaused(true);
        ben.setPaused(true);
        game.setPlayers(new ArrayList<>(Arrays.asList(ann, ben)));
        game.setCardsInStack(GameTestSupport.cards(9, 12));
        Card current = game.getCardsInStack().get(0);
        game.setCurrentCard(current);
        game.setCurrentPlayer(ann);

        assertFalse(game.newTurn());

        assertEquals(app.getString(R.string.toast_all_players_paused), ShadowToast.getTextOfLatestToast());
        assertSame(ann, game.getCurrentPlayer());
        assertSame(current, game.getCurrentCard());
        assertEquals(2, game.getCardsInStack().size());
        assertTrue(game.getCardsPlayed().isEmpty());
    }

    // Player order: counter_clockwise starts at the last player and steps backwards, wrapping around.
    @Test
    public void counterClockwiseOrderStartsLastAndStepsBackwards() {
        setPref(R.string.pref_key_player_order, "counter_clockwise");
        Player ann = new Player("Ann");
        Player ben = new Player("Ben");
        Player cem = new Player("Cem");
        game.setNewPlayers(new ArrayList<>(Arrays.asList(ann, ben, cem)));
        game.setNewCardsInStack(GameTestSupport.cards(9));

        game.startGame();
        assertSame(cem, game.getCurrentPlayer());

        assertTrue(game.newTurn());
        assertSame(ben, game.getCurrentPlayer());
        assertTrue(game.newTurn());
        assertSame(ann, game.getCurrentPlayer());
        assertTrue(game.newTurn());
        assertSame(cem, game.getCurrentPlayer());
    }

    // Card replacement (default withoutReplacement): finished cards go to the played pile; an empty stack refills from it.
    @Test
    public void withoutReplacementPlayedCardsLeaveTheStackUntilItIsEmpty() {
        game.setPlayers(new ArrayList<>(Collections.singletonList(new Player("Ann"))));
        game.setCardsInStack(GameTestSupport.cards(9, 12));
        Card first = game.getCardsInStack().get(0);
        Card second = game.getCardsInStack().get(1);
        game.setCurrentCard(first);

        assertTrue(game.newTurn());
        assertEquals(Arrays.asList(12), GameTestSupport.ids(game.getCardsInStack()));
        assertEquals(Arrays.asList(9), GameTestSupport.ids(game.getCardsPlayed()));
        assertSame(second, game.getCurrentCard());

        // The last card is finished: the stack is empty, so the played pile becomes the stack again.
        assertTrue(game.newTurn());
        assertEquals(Arrays.asList(9, 12), sorted(GameTestSupport.ids(game.getCardsInStack())));
        assertTrue(game.getCardsPlayed().isEmpty());
        assertTrue(game.getCardsInStack().contains(game.getCurrentCard()));
    }

    // Card replacement withReplacement: played cards go back into the stack and the current card stays in it.
    @Test
    public void withReplacementPlayedCardsReturnToTheStack() {
        setPref(R.string.pref_key_card_replacement, "withReplacement");
        game.setPlayers(new ArrayList<>(Collections.singletonList(new Player("Ann"))));
        game.setCardsInStack(GameTestSupport.cards(9, 11));
        game.setCardsPlayed(GameTestSupport.cards(12, 14));
        game.setCurrentCard(game.getCardsInStack().get(0));

        assertTrue(game.newTurn());

        assertEquals(Arrays.asList(9, 11, 12, 14), sorted(GameTestSupport.ids(game.getCardsInStack())));
        assertTrue(game.getCardsPlayed().isEmpty());
        assertTrue(game.getCardsInStack().contains(game.getCurrentCard()));
    }

    private void setPref(int keyRes, String value) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(app.getString(keyRes), value).commit();
    }

    private static List<Integer> sorted(List<Integer> ids) {
        Collections.sort(ids);
        return ids;
    }
}
