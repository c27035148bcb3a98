/*
 * Drives the main menu, the game screen and the settings screen under Robolectric, building real
 * activities through their lifecycle and checking views, toasts and the intents they start. The
 * Game singleton outlives a test, so each test begins from GameTestSupport.resetGame, and games
 * are started the way the lobby starts them before the game screen is opened over that state. A
 * new app start is simulated by pausing and stopping the game screen, resetting Game, and then
 * resuming or rebuilding the menu. Those assertions therefore rest on what the game screen stored
 * when it left the foreground, not on anything still in memory.
 */
package de.aldera.boozeup;

import static de.aldera.boozeup.GameTestSupport.idle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;



/** Main menu, continue and settings through the real screens. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /**
     * Runs before each test so that players, stacks or cached preference flags left in the Game
     * singleton by an earlier test cannot leak into this one.
     */
    @Before
    public void resetGame() {
        GameTestSupport.resetGame();
    }

    /**
     * Fails the test when no click listener handled the tap, since performClick then returns
     * false, and idles the main looper so fades and posted work finish before the next assertion.
     */
    private static void tap(Activity activity, int id) {
        assertTrue(activity.findViewById(id).performClick());
        idle();
    }

    /**
     * The cast throws ClassCastException if the id belongs to a view that is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Starts a game as the lobby does (newPlayers + a one-card stack) and opens the game screen. */
    private static ActivityController<activity_game> startGameScreen(String... names) {
        GameTestSupport.startGame(names);
        // setup runs create, start and resume, so the returned activity already shows the first
        // player's turn; callers drive pause and stop on the controller to make it autosave.
        return Robolectric.buildActivity(activity_game.class).setup();
    }

    // The play and more panels toggle, and opening one closes the other.
    @Test
    public void mainMenuPanelsToggleOneOpenAtATime() {
        // Both panels start GONE; the taps then go play, more, play, play, which checks each
        // switch between panels and finally the closing of a panel that is already open.
        Activity menu = Robolectric.buildActivity(activity_main.class).setup().get();
        View play = menu.findViewById(R.id.play_options_view);
        View more = menu.findViewById(R.id.more_options_view);
        assertEquals(View.GONE, play.getVisibility());
        assertEquals(View.GONE, more.getVisibility());

        tap(menu, R.id.button_play);
        assertEquals(View.VISIBLE, play.getVisibility());
        assertEquals(View.GONE, more.getVisibility());

        tap(menu, R.id.button_more);
        assertEquals(View.GONE, play.getVisibility());
        assertEquals(View.VISIBLE, more.getVisibility());

        tap(menu, R.id.button_play);
        assertEquals(View.VISIBLE, play.getVisibility());
        assertEquals(View.GONE, more.getVisibility());

        // Tapping the button of the panel that is already open closes it, so both panels end up
        // hidden.
        tap(menu, R.id.button_play);
        assertEquals(View.GONE, play.getVisibility());
        assertEquals(View.GONE, more.getVisibility());
    }

    // The continue row is hidden on a new install and shown once a started game was autosaved.
    @Test
    public void continueRowOnlyAfterAGameWasAutosaved() {
        // This menu is built and kept before any game exists, so its row must be GONE; the same
        // controller is resumed later to check that resuming looks for the autosave again.
        ActivityController<activity_main> fresh = Robolectric.buildActivity(activity_main.class).setup();
        assertEquals(View.GONE, fresh.get().findViewById(R.id.row_continue_game).getVisibility());

        // The game screen autosaves when it leaves the foreground.
        startGameScreen("Anna", "Ben").pause().stop();
        // Clearing Game after the stop makes the visible row depend on the stored autosave, not on
        // players still held in memory.
        GameTestSupport.resetGame();

        // Pausing and resuming the menu that was built earlier runs its resume path once more, and
        // that is where the row's visibility is expected to change.
        fresh.pause().resume();
        assertEquals(View.VISIBLE, fresh.get().findViewById(R.id.row_continue_game).getVisibility());
    }

    // Quit shows the goodbye toast and closes the app; back does the same.
    @Test
    public void quitAndBackToastAndFinish() {
        Activity menu = Robolectric.buildActivity(activity_main.class).setup().get();
        // The quit button is reached through the more panel, as a user would reach it.
        tap(menu, R.id.button_more);
        tap(menu, R.id.button_quit);
        assertEquals(menu.getString(R.string.toast_game_quit), ShadowToast.getTextOfLatestToast());
        assertTrue(menu.isFinishing());

        // The toast shadow keeps the latest toast across activities, so it is cleared here to
        // prove that the back press shows its own toast.
        ShadowToast.reset();
        Activity back = Robolectric.buildActivity(activity_main.class).setup().get();
        back.onBackPressed();
        assertEquals(back.getString(R.string.toast_game_quit), ShadowToast.getTextOfLatestToast());
        assertTrue(back.isFinishing());
    }

    // Continue reopens the game at the autosaved turn (second player, card shown).
    @Test
    public void continueReopensTheAutosavedTurn() {
        ActivityController<activity_game> game = startGameScreen("Anna", "Ben", "Cleo");
        Activity screen = game.get();
        // Anna shows her card, the turn passes to Ben, and Ben shows his card, so the autosave
        // should record Ben as the current player with the card shown.
        tap(screen, R.id.imageView_card);
        tap(screen, R.id.imageButton_nextPlayer);
        tap(screen, R.id.imageView_card);
        assertEquals(String.format(screen.getString(R.string.players_turn), "Ben"), screen.getTitle().toString());
        // Pausing and then stopping the game screen is the step that makes it autosave.
        game.pause().stop();
        // A new start of the app: nothing of the game is left in memory.
        GameTestSupport.resetGame();

        // This fresh menu has only the stored autosave to go on, and the continue button sits in
        // the play panel.
        Activity menu = Robolectric.buildActivity(activity_main.class).setup().get();
        tap(menu, R.id.button_play);
        tap(menu, R.id.button_continue_game);
        // Robolectric records started intents instead of launching them, so the intent is checked
        // here and then passed by hand to a new game activity.
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(activity_game.class.getName(), started.getComponent().getClassName());

        // Building the game screen from that intent must restore Ben's turn, the shown card 10 and
        // all three players from the autosave.
        Activity resumed = Robolectric.buildActivity(activity_game.class, started).setup().get();
        assertEquals(String.format(resumed.getString(R.string.players_turn), "Ben"), resumed.getTitle().toString());
        assertEquals(resumed.getString(R.string.card10_name), text(resumed, R.id.textView_card_name));
        assertEquals(3, Game.getInstance().getPlayers().size());
    }

    // Settings open from the main menu with all preferences; a changed player order reverses the game's turns.
    @Test
    public void settingsListAllPreferencesAndPlayerOrderTakesEffect() {
        Activity menu = Robolectric.buildActivity(activity_main.class).setup().get();
        tap(menu, R.id.button_more);
        tap(menu, R.id.button_settings);
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(activity_settings.class.getName(), started.getComponent().getClassName());

        activity_settings settings = Robolectric.buildActivity(activity_settings.class, started).setup().get();
        // Each key must resolve to a preference on the settings screen; the key string is passed
        // as the failure message, so a missing preference is named in the error.
        int[] keys = {R.string.pref_key_animate_card, R.string.pref_key_auto_run_special_action,
                R.string.pref_key_card_replacement, R.string.pref_key_animate_buttons,
                R.string.pref_key_animate_card_preview, R.string.pref_key_show_thumbnail,
                R.string.pref_key_start_with_all_traits, R.string.pref_key_fast_add_player,
                R.string.pref_key_player_order};
        for (int key : keys) {
            assertNotNull(settings.getString(key), settings.findPreference(settings.getString(key)));
        }

        // With the default order, Anna, the first of the three players, has the first turn.
        ActivityController<activity_game> game = startGameScreen("Anna", "Ben", "Cleo");
        Activity screen = game.get();
        assertEquals(String.format(screen.getString(R.string.players_turn), "Anna"), screen.getTitle().toString());
        // The game stays paused while the preference changes, as it would be while the settings
        // screen is on top.
        game.pause();

        ListPreference order = (ListPreference) settings.findPreference(settings.getString(R.string.pref_key_player_order));
        // Setting the value through the ListPreference writes it to the default shared
        // preferences, and the next assertion reads it back from there.
        order.setValue("counter_clockwise");
        assertEquals("counter_clockwise", PreferenceManager.getDefaultSharedPreferences(settings)
                .getString(settings.getString(R.string.pref_key_player_order), null));

        // On resume the game is expected to use the new order: after Anna, counter-clockwise goes
        // to Cleo, the last of the three players, instead of Ben.
        game.resume();
        tap(screen, R.id.imageView_card);
        tap(screen, R.id.imageButton_nextPlayer);
        assertEquals(String.format(screen.getString(R.string.players_turn), "Cleo"), screen.getTitle().toString());
    }
}
