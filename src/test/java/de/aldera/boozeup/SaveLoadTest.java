/*
 * Checks the save and load screens end to end against the database: saves are written with
 * DBHelper, shown in each screen's DragSortListView, and read back through DBHelper after taps,
 * swipes and dialog answers. Rows are labelled with the date to the minute and the name, and the
 * newer save is expected first. On the save screen the autosave is listed too, but it cannot be
 * overwritten. Overwriting and deleting both wait for a confirm dialog, which the tests answer
 * through the latest AlertDialog shadow. Loading a save fills the Game singleton with its players,
 * current player, current card and shown flag before the game screen is opened from the recorded
 * intent.
 */
package de.aldera.boozeup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Saving (activity_save) and loading (activity_load) through their screens, with the DB behind them. */
@RunWith(RobolectricTestRunner.class)
public class SaveLoadTest {
    private Context app;
    private Game game;

    @Before
    public void resetGame() {
        app = RuntimeEnvironment.getApplication();
        // Each test begins from an emptied Game, so only the saves a test stores or the game it
        // starts can appear.
        game = GameTestSupport.resetGame();
    }


    /** Stores a save dated at the given "yyyy-MM-dd HH:mm:ss" time, current player = first player. */
    private void storeSave(String name, String date, Card card, boolean shown, Player... players) throws Exception {
        // The stack holds only the current card, and the list of played cards is empty.
        ArrayList<Card> stack = new ArrayList<>(Arrays.asList(card));
        // The date is parsed in the default time zone, and rows later show it only to the minute,
        // so 2020-01-01 10:00:00 appears as "2020-01-01 10:00 Old".
        SaveGame save = new SaveGame(null, name, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date),
                players[0], card, shown, new ArrayList<>(Arrays.asList(players)), stack, new ArrayList<Card>());
        // Written straight through DBHelper, so the screens have to find it in the database when
        // they are built.
        new DBHelper(app).saveGame(save);
    }

    private static List<String> shownRows(ListView list) {
        List<String> texts = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row's label is one TextView that holds the date and the name; positions without
            // it, such as the header, are skipped.
            TextView text = adapter.getView(i, null, list).findViewById(R.id.textView_date_name);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    private static void tapRow(ListView list, int position) {
        // The row view is built fresh from the adapter instead of taken from the laid-out
        // children, so the position does not have to be on screen.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
    }

    /** Swipes a row away: the list's remove animation ends in the activity's remove listener. */
    private static void swipe(DragSortListView list, int which) {
        list.removeItem(which);
        // Two seconds of idling covers the swipe animation, after which the confirm dialog is
        // expected to be showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private List<String> savedNames() {
        List<String> names = new ArrayList<>();
        // Names come straight from the database in the order loadAllSaveGames returns them, and
        // the tests expect that order to match the list's.
        for (SaveGame save : new DBHelper(app).loadAllSaveGames()) {
            names.add(save.getName());
        }
        return names;
    }

    private static void answer(int button) {
        // Fails unless a dialog is open and showing, so a missing confirm step shows up as a
        // failed assertion instead of passing silently.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        // Idling after the click lets the dialog's handler and any posted list updates finish
        // before the assertions run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Typing a name and tapping save stores a new save game of the running game under that name.
    @Test
    public void saveButtonStoresNamedNewSave() {
        GameTestSupport.startGame("Anna", "Ben");
        activity_save activity = Robolectric.buildActivity(activity_save.class).setup().get();
        ((EditText) activity.findViewById(R.id.editText_savegame_name)).setText("  Party  ");
        // The name is typed with surrounding spaces, which the save screen trims to "Party"; the
        // save holds both players, with Anna, the first player, as current player.
        activity.findViewById(R.id.button_save).performClick();

        assertEquals("Game saved", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        List<SaveGame> saves = new DBHelper(app).loadAllSaveGames();
        assertEquals(1, saves.size());
        assertEquals("Party", saves.get(0).getName());
        assertEquals("Anna, Ben", saves.get(0).getPlayersString());
        assertEquals("Anna", saves.get(0).getCurrentPlayer().getName());
    }

    // Tapping a listed save overwrites it after confirming; the autosave row is refused.
    @Test
    public void tapOverwritesSaveAfterConfirmButNeverTheAutosave() throws Exception {
        // An older named save plus an autosave of the running game, so the list shows the autosave
        // first and Old second.
        storeSave("Old", "2020-01-01 10:00:00", Card.newCard(20), false, new Player("Zoe"));
        GameTestSupport.startGame("Anna", "Ben");
        game.autoSave();
        activity_save activity = Robolectric.buildActivity(activity_save.class).setup().get();
        DragSortListView list = activity.findViewById(R.id.listView_savegames);
        List<String> rows = shownRows(list);
        assertEquals(2, rows.size());
        assertTrue(rows.get(0).endsWith(" Autosave"));
        assertEquals("2020-01-01 10:00 Old", rows.get(1));

        tapRow(list, 1); // header is position 0
        assertEquals(app.getString(R.string.toast_autosave_cannot_be_overwritten), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Row 2 is Old; confirming overwrites it with the running game, keeping its name but
        // replacing its players, its current card (10, from startGame) and its date.
        tapRow(list, 2);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        List<SaveGame> saves = new DBHelper(app).loadAllSaveGames();
        assertEquals(2, saves.size());
        // The order of the loaded saves is not relied on here, so Old is picked by name.
        SaveGame old = saves.get(0).getName().equals("Old") ? saves.get(0) : saves.get(1);
        assertEquals("Anna, Ben", old.getPlayersString());
        assertEquals(10, old.getCurrentCard().getId());
        assertFalse(old.getDateName().startsWith("2020"));
    }

    // Swiping a save away asks first; "no" keeps it (toast), "yes" deletes it from list and DB.
    @Test
    public void swipeDeletesSaveOnlyAfterConfirm() throws Exception {
        // Keep is dated a year after Drop, so Keep is listed first and Drop second.
        storeSave("Keep", "2021-01-01 10:00:00", Card.newCard(20), false, new Player("Zoe"));
        storeSave("Drop", "2020-01-01 10:00:00", Card.newCard(20), false, new Player("Yan"));
        activity_save activity = Robolectric.buildActivity(activity_save.class).setup().get();
        DragSortListView list = activity.findViewById(R.id.listView_savegames);

        // removeItem(1) swipes Drop, the second save.
        swipe(list, 1);
        // Answering no keeps the row, names the kept save in a toast, and leaves both saves in the
        // database.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("2020-01-01 10:00 Drop was not deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("2021-01-01 10:00 Keep", "2020-01-01 10:00 Drop"), shownRows(list));
        assertEquals(Arrays.asList("Keep", "Drop"), savedNames());

        // The same swipe again, this time confirmed, removes both the row and the stored save.
        swipe(list, 1);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("2021-01-01 10:00 Keep"), shownRows(list));
        assertEquals(Arrays.asList("Keep"), savedNames());
    }

    // Tapping a save restores players, current player and cards into Game and opens the game at that turn.
    @Test
    public void tapLoadsSaveAndOpensGameAtThatTurn() throws Exception {
        // Ben gets trait 1 so the test can check that traits survive the round trip through the
        // database.
        Player ben = new Player("Ben");
        ben.addTrait(1);
        Player anna = new Player("Anna");
        storeSave("Other", "2021-01-01 10:00:00", Card.newCard(10), false, new Player("Zoe"));
        // Night stores Ben first, so he becomes the current player, with card 20 saved as shown.
        storeSave("Night", "2020-01-01 10:00:00", Card.newCard(20), true, ben, anna);
        activity_load activity = Robolectric.buildActivity(activity_load.class).setup().get();
        DragSortListView list = activity.findViewById(R.id.listView_savegames);
        assertEquals(Arrays.asList("2021-01-01 10:00 Other", "2020-01-01 10:00 Night"), shownRows(list));

        // Position 1 is Night, the older save, listed after Other.
        tapRow(list, 1);
        assertEquals(2, game.getPlayers().size());
        assertEquals("Ben", game.getCurrentPlayer().getName());
        assertTrue(game.getCurrentPlayer().hasTrait(1));
        assertEquals("Anna", game.getPlayers().get(1).getName());
        assertEquals(20, game.getCurrentCard().getId());
        assertTrue(game.isCardShown());
        // The load screen starts the game screen and finishes itself; the recorded intent is then
        // used by hand to build the game screen.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity_game.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // The game screen opened on this state has to show Ben's turn and card 20's name, as Game
        // now holds them.
        activity_game screen = Robolectric.buildActivity(activity_game.class, started).setup().get();
        assertEquals("Ben's turn", screen.getTitle().toString());
        assertEquals(Card.newCard(20).getName(),
                ((TextView) screen.findViewById(R.id.textView_card_name)).getText().toString());
    }

    // Swiping a save away on the load screen deletes it after confirm.
    @Test
    public void swipeOnLoadScreenDeletesAfterConfirm() throws Exception {
        // The same swipe-and-confirm flow as on the save screen, checked on the load screen's own
        // list.
        storeSave("Keep", "2021-01-01 10:00:00", Card.newCard(20), false, new Player("Zoe"));
        storeSave("Drop", "2020-01-01 10:00:00", Card.newCard(20), false, new Player("Yan"));
        activity_load activity = Robolectric.buildActivity(activity_load.class).setup().get();
        DragSortListView list = activity.findViewById(R.id.listView_savegames);

        swipe(list, 1);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("2021-01-01 10:00 Keep"), shownRows(list));
        assertEquals(Arrays.asList("Keep"), savedNames());
    }
}
