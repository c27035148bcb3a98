/*
 * Robolectric tests that drive activity_game and activity_show_all_traits through clicks, menu
 * items and dialog buttons against the shared Game singleton. Setup resets the game and registers
 * Ann, Bob and Cid as new players. play() fills the new stack, starts the game and opens the game
 * screen. Every interaction helper calls idle() afterwards, so posted UI work has run before the
 * assertions. Activity results are handed back by hand through Robolectric shadows, and the
 * autosave is read back with DBHelper.
 */
package de.aldera.boozeup;

import static de.aldera.boozeup.GameTestSupport.idle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Play, card actions and traits: activity_game and activity_show_all_traits. */
@RunWith(RobolectricTestRunner.class)
public class GameScreensTest {
    /**
     * The tests keep these Player objects so they can check traits and advantages on the same
     * instances the game holds.
     */
    private Player ann, bob, cid;
    /**
     * Kept so a test can drive the lifecycle, as pause() does for the autosave.
     */
    private ActivityController<activity_game> controller;
    private activity_game activity;

    @Before
    public void resetGame() {
        Game g = GameTestSupport.resetGame();
        ann = new Player("Ann");
        bob = new Player("Bob");
        cid = new Player("Cid");
        // These players only enter the running game when play() calls startGame; tests that skip
        // play() call setPlayers directly.
        g.setNewPlayers(new ArrayList<>(Arrays.asList(ann, bob, cid)));
    }

    /** Starts a game on this stack as activity_select_cards does and opens the game screen. */
    private void play(int... cardIds) {
        Game g = Game.getInstance();
        // Clear first, because tests that call play() in a loop would otherwise pile each card
        // onto the earlier stack.
        g.getNewCardsInStack().clear();
        for (int id : cardIds) g.getNewCardsInStack().add(Card.newCard(id));
        // The game must be started before the screen opens, so the screen shows a running game
        // with a current player.
        g.startGame();
        openGame();
    }

    private void openGame() {
        // setup() runs create, start and resume; the controller is kept for later lifecycle calls.
        activity = (controller = Robolectric.buildActivity(activity_game.class).setup()).get();
        idle();
    }

    private void tap(int viewId) {
        activity.findViewById(viewId).performClick();
        idle();
    }

    private void menu(int id) {
        activity.onOptionsItemSelected(new RoboMenuItem(id));
        idle();
    }

    private static String text(Activity a, int id) {
        return rowText(a.getWindow().getDecorView(), id);
    }

    private String title() {
        return activity.getTitle().toString();
    }

    private static int vis(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    private static String rowText(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private String turnOf(String name) {
        return activity.getString(R.string.players_turn, name);
    }

    private GridView grid() {
        return activity.findViewById(R.id.gridView_traits);
    }

    private void tapGridItem(int position) {
        // getView with a null convertView builds a fresh row for that position; the test clicks
        // that row's card image.
        grid().getAdapter().getView(position, null, grid()).findViewById(R.id.imageView_card).performClick();
        idle();
    }

    private static void press(int which) {
        // Acts on the most recently shown AlertDialog only, so it must follow the step that opened
        // the dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        idle();
    }

    private String nextStarted() {
        // Robolectric removes the intent it returns, so each call sees the next activity started
        // after the previous check.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    // Skip only before the card shows; the card back reveals the card, a trait goes to the player, next passes on.
    @Test
    public void playingATurnRevealsTheCardGivesTheTraitAndPassesTheTurn() {
        // With the default order Ann plays first; skipping before the card shows moves the turn to
        // Bob.
        play(1);
        assertEquals(turnOf("Ann"), title());
        menu(R.id.action_skip_current_turn);
        assertEquals(turnOf("Bob"), title());
        assertEquals(activity.getString(R.string.draw_card), text(activity, R.id.textView_card_name));
        assertEquals(View.INVISIBLE, vis(activity, R.id.imageButton_nextPlayer));
        // performClick fires even on an invisible view, so this checks that the game screen itself
        // refuses to advance.
        tap(R.id.imageButton_nextPlayer); // not active before the card shows
        assertEquals(turnOf("Bob"), title());

        // Card 1 is a trait, so revealing it gives trait 1 to Bob, the current player, and the
        // grid shows his one trait.
        tap(R.id.imageView_card);
        Card card = Card.newCard(1);
        assertEquals(card.getName(), text(activity, R.id.textView_card_name));
        assertEquals(card.getDescription(), text(activity, R.id.textView_card_description));
        assertEquals(Arrays.asList(1), bob.getTraits());
        assertTrue(ann.getTraits().isEmpty());
        assertEquals(1, grid().getAdapter().getCount());
        assertEquals(View.VISIBLE, vis(activity, R.id.imageButton_nextPlayer));
        // Once the card is shown, skipping is refused with a toast and the turn stays with Bob.
        menu(R.id.action_skip_current_turn);
        assertEquals(activity.getString(R.string.toast_turn_cant_be_skipped), ShadowToast.getTextOfLatestToast());
        assertEquals(turnOf("Bob"), title());

        tap(R.id.imageButton_nextPlayer);
        assertEquals(turnOf("Cid"), title());
        assertEquals(activity.getString(R.string.draw_card), text(activity, R.id.textView_card_name));
        // The grid follows the new current player, and Cid has no traits.
        assertEquals(0, grid().getAdapter().getCount());
    }

    // Start of game (a loaded save without current player): next shows and picks the first player.
    @Test
    public void withoutACurrentPlayerTheNextButtonShowsAndStartsWithTheFirstPlayer() {
        Game g = Game.getInstance();
        // Players are set directly with no current player, the state of a save loaded before
        // anyone has played.
        g.setPlayers(new ArrayList<>(Arrays.asList(ann, bob)));
        g.getCardsInStack().add(Card.newCard(5));
        openGame();
        // With no current player the title falls back to the app name.
        assertEquals(activity.getString(R.string.app_name), title());
        assertEquals(View.VISIBLE, vis(activity, R.id.imageButton_nextPlayer));
        tap(R.id.imageButton_nextPlayer);
        assertEquals(turnOf("Ann"), title());
    }

    // Advantages (53, 54) join the grid, the grid previews cards, using an advantage removes it.
    @Test
    public void traitsGridPreviewsCardsAndUsedAdvantagesAreRemoved() {
        play(53);
        // Ann gains trait 1 and advantage 54 before the reveal; revealing card 53 appends it,
        // giving advantages 54 then 53.
        ann.addTrait(1);
        ann.addAdvantage(54);
        tap(R.id.imageView_card);
        assertEquals(Arrays.asList(54, 53), ann.getAdvantages());
        assertEquals(3, grid().getAdapter().getCount()); // trait 1, 54, 53

        View preview = activity.findViewById(R.id.layout_card_preview);
        // Traits come before advantages in the grid, so position 0 is trait 1, which has no use
        // button.
        tapGridItem(0);
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertEquals(Card.newCard(1).getName(), text(activity, R.id.textView_card_name_preview));
        assertEquals(View.GONE, vis(activity, R.id.button_use));
        tap(R.id.button_back);
        assertEquals(View.GONE, preview.getVisibility());

        for (int id : new int[] {53, 54}) {
            // Position is the trait count plus the advantage's index: for 53 that is 1 + 1 = 2;
            // after 53 is used, 54 sits at 1 + 0 = 1.
            int position = ann.getTraits().size() + ann.getAdvantages().indexOf(id);
            tapGridItem(position);
            assertEquals(Card.newCard(id).getName(), text(activity, R.id.textView_card_name_preview));
            assertEquals(View.VISIBLE, vis(activity, R.id.button_use));
            tap(R.id.button_use);
            assertFalse(ann.hasAdvantage(id));
            assertEquals(View.GONE, preview.getVisibility());
        }
        // Both advantages are used up, leaving only trait 1 in the grid.
        assertEquals(1, grid().getAdapter().getCount());
    }

    // The menu opens the players, save, settings and traits screens and the main menu; add player adds the returned name.
    @Test
    public void menuOpensTheOtherScreensAndAddsAPlayer() {
        play(5);
        // Pairs of menu item id and the activity that item must start.
        Object[][] items = {{R.id.action_player_settings, activity_players.class},
                {R.id.action_saveGame, activity_save.class}, {R.id.action_settings, activity_settings.class},
                {R.id.action_showAllTraits, activity_show_all_traits.class}, {R.id.action_mainMenu, activity_main.class}};
        for (Object[] item : items) {
            menu((Integer) item[0]);
            assertEquals(((Class<?>) item[1]).getName(), nextStarted());
        }

        menu(R.id.action_addPlayer);
        // Add player starts activity_add_player for a result and marks it as a request from the
        // players destination.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(activity_add_player.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(Game.DESTINATION_PLAYERS, request.intent.getStringExtra(Game.REQUEST_TYPE));
        // Feed back an OK result carrying the name Dan by hand; the game must append a fourth
        // player.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra(Game.INTENT_EXTRA_NEW_PLAYER_NAME, "Dan"));
        assertEquals(4, Game.getInstance().getPlayers().size());
        assertEquals("Dan", Game.getInstance().getPlayers().get(3).getName());
    }

    // Leaving the screen autosaves the running game (save id -1).
    @Test
    public void pausingTheGameScreenAutosavesTheGame() {
        // Two copies of card 1: after one is revealed both still count in the stack, because the
        // current card stays in the stack until the turn passes.
        play(1, 1);
        tap(R.id.imageView_card);
        // Pausing the game screen writes the autosave, which is then read back from the database.
        controller.pause();

        SaveGame save = new DBHelper(activity).loadSaveGame(Game.AUTOSAVE_GAME_ID);
        assertEquals(3, save.getPlayers().size());
        assertEquals("Ann", save.getCurrentPlayer().getName());
        assertTrue(save.isCardShown());
        assertEquals(Card.newCard(1), save.getCurrentCard());
        assertEquals(2, save.getCardsInStack().size());
        assertEquals(Arrays.asList(1), save.getPlayers().get(0).getTraits());
    }

    // Cards 7, 29, 31-33 auto-run a dialog on "next"; its positive button opens the players screen.
    @Test
    public void playersScreenCardsOfferThePlayersScreenOnce() {
        // Each card restarts the game, so Ann is current again at every pass.
        for (int id : new int[] {7, 29, 31, 32, 33}) {
            play(id);
            tap(R.id.imageView_card);
            // After the reveal, the first tap on next keeps Ann's turn and shows a dialog titled
            // with the card's name instead.
            tap(R.id.imageButton_nextPlayer);
            assertEquals("card " + id, turnOf("Ann"), title());
            assertEquals(Card.newCard(id).getName(), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
            press(AlertDialog.BUTTON_POSITIVE);
            assertEquals("card " + id, activity_players.class.getName(), nextStarted());
            // The card's action is spent, so the second tap on next passes the turn to Bob.
            tap(R.id.imageButton_nextPlayer);
            assertEquals("card " + id, turnOf("Bob"), title());
        }
    }

    // Dice cards 44-47 roll from the menu's special action and show the results in a dialog.
    @Test
    public void diceCardsRollAndShowTheResults() {
        // Each pair holds a card id and the number of dice its roll shows.
        int[][] cards = {{44, 2}, {45, 2}, {46, 2}, {47, 1}};
        for (int[] c : cards) {
            play(c[0]);
            tap(R.id.imageView_card);
            menu(R.id.action_specialAction);
            String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
            String die = "[1-6]", and = " " + activity.getString(R.string.and) + " ";
            // Builds a pattern of the results label and one die from 1 to 6, plus a second die
            // joined by the localised "and" when two are expected.
            String expected = activity.getString(R.string.roll_results) + ": " + die + (c[1] == 2 ? and + die : "");
            assertTrue(message, message.matches(expected));
        }
    }

    // Card 48 clears every player's traits as soon as it shows.
    @Test
    public void card48ClearsAllTraits() {
        // Both players hold a trait before card 48 is revealed; afterwards no trait may remain
        // active.
        play(48);
        ann.addTrait(1);
        bob.addTrait(4);
        tap(R.id.imageView_card);
        assertFalse(Game.getInstance().isAnyTraitCardActive());
        assertEquals(0, grid().getAdapter().getCount());
    }

    // Card 35 and the traits screen in steal mode: the chosen trait comes back as the result and moves to the current player.
    @Test
    public void card35StealsATraitThroughTheTraitsScreen() {
        // Ann is current and Bob holds trait 4, so a trait of another player is there to steal.
        play(35);
        bob.addTrait(4);
        ann.addTrait(1);
        tap(R.id.imageView_card);
        tap(R.id.imageButton_nextPlayer); // auto-run: something is stealable
        // The positive button starts the traits screen for a result, with the steal request code
        // and request type.
        press(AlertDialog.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(activity_show_all_traits.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(Game.STEAL_TRAIT_REQUEST, request.requestCode);
        assertEquals(Game.REQUEST_STEALTRAIT, request.intent.getStringExtra(Game.REQUEST_TYPE));

        // Built from the game screen's own intent, so the traits screen sees the steal request
        // type.
        Activity traits = Robolectric.buildActivity(activity_show_all_traits.class, request.intent).setup().get();
        assertEquals(1, rows(traits)); // only other players' traits
        // Tapping the row selects Bob's trait and shows the steal button.
        assertEquals("Bob", rowText(tapRow(traits, 0), R.id.textView_card_owner));
        assertEquals(View.VISIBLE, vis(traits, R.id.button_steal));
        traits.findViewById(R.id.button_steal).performClick();
        assertTrue(traits.isFinishing());

        // The finished screen's result code and intent are handed back to the game screen by hand.
        shadowOf(activity).receiveResult(request.intent, shadowOf(traits).getResultCode(), shadowOf(traits).getResultIntent());
        idle();
        assertTrue(ann.hasTrait(4));
        assertFalse(bob.hasTrait(4));
        // Ann now holds traits 1 and 4, so her grid shows two cards.
        assertEquals(2, grid().getAdapter().getCount());
        tap(R.id.imageButton_nextPlayer); // the action is spent: the turn passes
        assertEquals(turnOf("Bob"), title());
    }

    private static int rows(Activity traits) {
        return ((ListView) traits.findViewById(R.id.listView_traits)).getAdapter().getCount();
    }

    /** Taps a row of the traits screen's list and returns the row. */
    private static View tapRow(Activity traits, int position) {
        ListView list = traits.findViewById(R.id.listView_traits);
        View row = list.getAdapter().getView(position, null, list);
        // performItemClick fires the list's item listener with the freshly built row, as a real
        // tap on it would.
        list.performItemClick(row, position, position);
        idle();
        return row;
    }

    // Traits with owner or "not in game", preview on tap; read-only stealable mode: no steal button.
    @Test
    public void traitsScreenListsOwnersPreviewsAndReadOnlyModeCannotSteal() {
        // No game is started; a current player is set so the traits screen can tell owners apart.
        Game.getInstance().setPlayers(new ArrayList<>(Arrays.asList(ann, bob)));
        Game.getInstance().setCurrentPlayer(ann);
        ann.addTrait(1);
        bob.addTrait(4);

        Activity all = Robolectric.buildActivity(activity_show_all_traits.class).setup().get();
        // Without a request type the screen lists every trait card of the group, owned or not.
        assertEquals(Card.getCards(Game.GROUP_TRAITS, 0).size(), rows(all)); // by id: 1, 2, 3, 4, ...
        View row = tapRow(all, 0);
        assertEquals(Card.newCard(1).getName(), rowText(row, R.id.textView_card_name));
        assertEquals("Ann", rowText(row, R.id.textView_card_owner));
        // Row 3 is card 4, which Bob holds; row 1 is card 2, which no player holds.
        assertEquals("Bob", rowText(tapRow(all, 3), R.id.textView_card_owner));
        assertEquals(all.getString(R.string.not_in_game), rowText(tapRow(all, 1), R.id.textView_card_owner));
        // The preview shows the last row tapped, card 2.
        assertEquals(View.VISIBLE, vis(all, R.id.layout_card_preview));
        assertEquals(Card.newCard(2).getName(), text(all, R.id.textView_card_name_preview));
        assertEquals(View.GONE, vis(all, R.id.button_steal));

        // The stealable mode lists only other players' traits: Bob's card 4, since Ann is current.
        Intent readOnly = new Intent(all, activity_show_all_traits.class)
                .putExtra(Game.REQUEST_TYPE, Game.REQUEST_SHOWSTEALABLETRAITS);
        Activity stealable = Robolectric.buildActivity(activity_show_all_traits.class, readOnly).setup().get();
        assertEquals(1, rows(stealable));
        tapRow(stealable, 0);
        assertEquals(Card.newCard(4).getName(), text(stealable, R.id.textView_card_name_preview));
        assertEquals(View.GONE, vis(stealable, R.id.button_steal));
    }
}
