/*
 * Exercises the players list screen and the single-player settings screen, opened from the game
 * menu, from the choose-players screen, or directly by an intent that names a player list and a
 * player. Each test starts a game through GameTestSupport and drives the real views: rows,
 * toggles, spinners and buttons. It then checks both the Game singleton's player lists and what
 * the list adapters render, so the screens and the model must agree. A new player comes back to
 * the players screen as an activity result; the other edits are read straight from the shared Game
 * lists. The main looper is idled after taps whose effects are posted or animated.
 */
package de.aldera.boozeup;

import static de.aldera.boozeup.GameTestSupport.idle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The players screen (activity_players) and player settings (activity_player_settings) through their screens. */
@RunWith(RobolectricTestRunner.class)
public class PlayerScreensTest {
    /**
     * Application context, used to read string resources for the expected toast texts.
     */
    private Context app;
    /**
     * The reset Game singleton, which is the same instance the screens under test change.
     */
    private Game game;

    @Before
    public void resetGame() {
        app = RuntimeEnvironment.getApplication();
        game = GameTestSupport.resetGame();
    }



    /**
     * Builds a fresh view for every adapter position instead of reading laid-out children, so rows
     * that are scrolled off screen still count; positions whose view lacks the text id, such as
     * header rows, are skipped.
     */
    private static List<String> shownTexts(ListView list, int textId) {
        List<String> texts = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView text = adapter.getView(i, null, list).findViewById(textId);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** The laid-out row view of list position (headers included). */
    private static View row(ListView list, int position) {
        // Children are indexed from the first visible position, so the list position is shifted by
        // it; the assertion fails when that row is not laid out, for example when it is scrolled
        // off screen.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertNotNull(row);
        return row;
    }

    private static void tapRow(ListView list, int position) {
        // Passes the real row view and the adapter's item id, so item click listeners get the same
        // arguments as from a user's tap.
        list.performItemClick(row(list, position), position, list.getAdapter().getItemId(position));
    }

    private List<String> gamePlayerNames(List<Player> players) {
        List<String> names = new ArrayList<>();
        for (Player player : players) {
            names.add(player.getName());
        }
        return names;
    }

    /**
     * Opens a screen the way other screens open it: one extra names the player list to edit and
     * the other names the player in that list.
     */
    private static Activity open(Class<? extends Activity> type, String list, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra(Game.REQUEST_PLAYERLIST, list).putExtra(Game.REQUEST_PLAYERNAME, name);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    // From the game's menu, pause one player and give another two turns to miss; the game then skips both.
    @Test
    public void pauseAndTurnsToMissSetInPlayersScreenAreSkippedByTheGame() {
        // Four players, so that a paused player and a player with turns to miss can sit between
        // the current player and the next player who actually plays.
        GameTestSupport.startGame("Anna", "Ben", "Cem", "Dan");
        ActivityController<activity_game> gameController = Robolectric.buildActivity(activity_game.class).setup();
        activity_game gameScreen = gameController.get();
        // The menu item must be handled, and Robolectric records the intent for the players screen
        // instead of starting it.
        assertTrue(shadowOf(gameScreen).clickMenuItem(R.id.action_player_settings));
        Intent started = shadowOf(gameScreen).getNextStartedActivity();
        assertEquals(activity_players.class.getName(), started.getComponent().getClassName());
        // The game screen is paused while the players screen is on top and is resumed once that
        // screen is gone.
        gameController.pause();

        ActivityController<activity_players> players = Robolectric.buildActivity(activity_players.class, started).setup();
        ListView list = players.get().findViewById(R.id.listView_players);
        assertEquals(Arrays.asList("Anna", "Ben", "Cem", "Dan"), shownTexts(list, R.id.TextView_player_name));
        // Ben in row 1 is paused, and Cem in row 2 gets spinner index 2, which the assertions
        // below expect to mean two turns to miss.
        row(list, 1).findViewById(R.id.toggleButton_pause).performClick();
        ((Spinner) row(list, 2).findViewById(R.id.spinner_turns)).setSelection(2);
        idle();
        // The screen writes straight into the Game's player objects, so the changes show there
        // without any result being passed back.
        assertTrue(game.getPlayers().get(1).isPaused());
        assertEquals(2, game.getPlayers().get(2).getTurnsToMiss());
        // The players screen is finished and taken down through its lifecycle so that the game
        // screen can come back to the foreground.
        players.get().finish();
        players.pause().stop().destroy();

        gameController.resume();
        // Anna shows her card; next player then passes Ben, who is paused, and Cem, who uses one
        // of his two missed turns, and lands on Dan.
        gameScreen.findViewById(R.id.imageView_card).performClick();
        idle();
        gameScreen.findViewById(R.id.imageButton_nextPlayer).performClick();
        // Both skipped players are named in one toast, in turn order.
        assertEquals(app.getString(R.string.toast_missed_a_turn) + ": Ben, Cem", ShadowToast.getTextOfLatestToast());
        assertEquals("Dan", game.getCurrentPlayer().getName());
        assertEquals("Dan's turn", gameScreen.getTitle().toString());
        // Cem's count drops by one for the skipped turn, from 2 to 1, while Ben's pause is not
        // used up by being skipped.
        assertEquals(1, game.getPlayers().get(2).getTurnsToMiss());
        assertTrue(game.getPlayers().get(1).isPaused());
    }

    // Drag reorders, swipe removes (toast), edit opens the player's settings, add returns a new player.
    @Test
    public void playersScreenReordersRemovesEditsAndAddsGamePlayers() {
        GameTestSupport.startGame("Anna", "Ben", "Cem");
        activity_players activity = Robolectric.buildActivity(activity_players.class).setup().get();
        DragSortListView list = activity.findViewById(R.id.listView_players);

        // Dragging row 0 to position 2 reorders the Game's player list itself, so Anna, Ben, Cem
        // becomes Ben, Cem, Anna, and the adapter shows the same order.
        list.moveItem(0, 2);
        assertEquals(Arrays.asList("Ben", "Cem", "Anna"), gamePlayerNames(game.getPlayers()));
        assertEquals(Arrays.asList("Ben", "Cem", "Anna"), shownTexts(list, R.id.TextView_player_name));

        // Removal runs through the list's remove animation, so the looper is idled before the
        // toast and the lists are checked.
        list.removeItem(0);
        idle();
        assertEquals("Ben removed", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Cem", "Anna"), gamePlayerNames(game.getPlayers()));
        assertEquals(Arrays.asList("Cem", "Anna"), shownTexts(list, R.id.TextView_player_name));

        // Row 1 is now Anna; her edit button starts the settings screen with the players list as
        // destination and her name, which together pick the player to edit.
        row(list, 1).findViewById(R.id.imageButton_edit).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity_player_settings.class.getName(), edit.getComponent().getClassName());
        assertEquals(Game.DESTINATION_PLAYERS, edit.getStringExtra(Game.REQUEST_PLAYERLIST));
        assertEquals("Anna", edit.getStringExtra(Game.REQUEST_PLAYERNAME));

        // Adding goes through startActivityForResult with ADD_PLAYER_REQUEST; the test returns an
        // OK result carrying a name, and that player is appended at the end of the game's players.
        activity.findViewById(R.id.button_add).performClick();
        ShadowActivity.IntentForResult add = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(activity_add_player.class.getName(), add.intent.getComponent().getClassName());
        assertEquals(Game.ADD_PLAYER_REQUEST, add.requestCode);
        assertEquals(Game.DESTINATION_PLAYERS, add.intent.getStringExtra(Game.REQUEST_TYPE));
        shadowOf(activity).receiveResult(add.intent, Activity.RESULT_OK,
                new Intent().putExtra(Game.INTENT_EXTRA_NEW_PLAYER_NAME, "Eve"));
        assertEquals(Arrays.asList("Cem", "Anna", "Eve"), gamePlayerNames(game.getPlayers()));
        assertEquals(Arrays.asList("Cem", "Anna", "Eve"), shownTexts(list, R.id.TextView_player_name));
    }

    // Header shows and changes the player; the card list previews, deletes a trait and uses an advantage.
    @Test
    public void playerSettingsChangePlayerAndRemoveTraitAndUseAdvantage() {
        // Anna gets trait card 1 and advantage card 53, and their expected names are taken from
        // Card.newCard so the test does not depend on the texts.
        GameTestSupport.startGame("Anna", "Ben");
        Player anna = game.getPlayers().get(0);
        anna.addTrait(1);
        anna.addAdvantage(53);
        String trait = Card.newCard(1).getName();
        String advantage = Card.newCard(53).getName();
        Activity activity = open(activity_player_settings.class, Game.DESTINATION_PLAYERS, "Anna");
        ListView list = activity.findViewById(R.id.listView_traits);
        View preview = activity.findViewById(R.id.layout_card_preview);
        TextView previewName = activity.findViewById(R.id.textView_card_name_preview);

        assertEquals("Anna", ((EditText) activity.findViewById(R.id.editText_player_name)).getText().toString());
        // The header holds the same pause toggle and turns spinner as a row of the players list;
        // here spinner index 3 is expected to mean three turns to miss.
        activity.findViewById(R.id.toggleButton_pause).performClick();
        ((Spinner) activity.findViewById(R.id.spinner_turns)).setSelection(3);
        idle();
        assertTrue(anna.isPaused());
        assertEquals(3, anna.getTurnsToMiss());
        assertEquals(Arrays.asList(trait, advantage), shownTexts(list, R.id.textView_card_name));

        tapRow(list, 1); // header is position 0
        assertEquals(View.VISIBLE, preview.getVisibility());
        assertEquals(trait, previewName.getText().toString());
        // Delete removes the previewed trait from Anna, hides the preview and drops its row, which
        // leaves the advantage at position 1.
        activity.findViewById(R.id.button_delete).performClick();
        idle();
        assertFalse(anna.hasTrait(1));
        assertEquals(View.GONE, preview.getVisibility());
        assertEquals(Arrays.asList(advantage), shownTexts(list, R.id.textView_card_name));

        // For an advantage the preview also offers a use button, and using the advantage removes
        // it from the player just as delete removed the trait.
        tapRow(list, 1);
        assertEquals(advantage, previewName.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.button_use).getVisibility());
        activity.findViewById(R.id.button_use).performClick();
        idle();
        assertFalse(anna.hasAdvantage(53));
        assertEquals(new ArrayList<String>(), shownTexts(list, R.id.textView_card_name));
    }

    // The OK button renames the player; a blank name is ignored and a taken name is refused.
    @Test
    public void playerSettingsRenameIgnoresBlankAndRefusesTakenName() {
        GameTestSupport.startGame("Anna", "Ben");
        Activity activity = open(activity_player_settings.class, Game.DESTINATION_PLAYERS, "Anna");
        EditText name = activity.findViewById(R.id.editText_player_name);

        // A name of only spaces is ignored and the screen stays open.
        name.setText("   ");
        activity.findViewById(R.id.button_add).performClick();
        assertFalse(activity.isFinishing());
        // A name that another player already has is refused with a toast made of that name and the
        // already_exists text, and the player list stays unchanged.
        name.setText("Ben");
        activity.findViewById(R.id.button_add).performClick();
        assertEquals("Ben " + app.getString(R.string.already_exists), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(Arrays.asList("Anna", "Ben"), gamePlayerNames(game.getPlayers()));

        // Surrounding spaces are trimmed, so " Annabel " renames Anna to Annabel in her own place,
        // still first, and the screen finishes.
        name.setText(" Annabel ");
        activity.findViewById(R.id.button_add).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Arrays.asList("Annabel", "Ben"), gamePlayerNames(game.getPlayers()));
    }

    // The choose-players edit button opens the settings on Game.newPlayers.
    @Test
    public void playerSettingsFromChoosePlayersEditsNewPlayers() {
        // One player in the running game and a different one in newPlayers show that the edit
        // reaches only the list named by the destination extra.
        GameTestSupport.startGame("Anna");
        game.setNewPlayers(new ArrayList<>(Arrays.asList(new Player("Zoe"))));
        activity_choose_players choose = Robolectric.buildActivity(activity_choose_players.class).setup().get();
        ListView list = choose.findViewById(R.id.listView_newPlayers);
        // Player rows come after the header views, so the first player row is at position
        // getHeaderViewsCount().
        row(list, list.getHeaderViewsCount()).findViewById(R.id.imageButton_edit).performClick();
        Intent edit = shadowOf(choose).getNextStartedActivity();
        assertEquals(Game.DESTINATION_NEW_PLAYERS, edit.getStringExtra(Game.REQUEST_PLAYERLIST));

        Activity activity = Robolectric.buildActivity(activity_player_settings.class, edit).setup().get();
        assertEquals("Zoe", ((EditText) activity.findViewById(R.id.editText_player_name)).getText().toString());
        ((EditText) activity.findViewById(R.id.editText_player_name)).setText("Zoey");
        activity.findViewById(R.id.button_add).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Arrays.asList("Zoey"), gamePlayerNames(game.getNewPlayers()));
        assertEquals(Arrays.asList("Anna"), gamePlayerNames(game.getPlayers()));
    }
}
