/*
 * Drives the player screens under Robolectric: activity_choose_players for building the new-player
 * list, activity_add_player for entering names and managing recent names, and
 * activity_player_settings opened from a row. Checks go through what the lists' adapters draw,
 * Game's new-player list, the latest toast, started intents and the recent names in DBHelper's
 * database. The add screen's reply to the choose screen is fed in with receiveResult instead of
 * running that screen. Intent extras are addressed by their literal keys, so a renamed key makes
 * the tests fail.
 */
package de.aldera.boozeup;

import static de.aldera.boozeup.GameTestSupport.idle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Choosing players and adding a player through the real screens. */
@RunWith(RobolectricTestRunner.class)
public class ChoosePlayersAndAddPlayerTest {

    @Before
    public void resetGame() {
        // Each test starts from the state GameTestSupport.resetGame sets up, so players added in
        // one test do not carry into the next.
        GameTestSupport.resetGame();
    }


    /**
     * The choose screen and the add screen both use the id listView_newPlayers for their lists.
     */
    private static DragSortListView list(Activity activity) {
        return activity.findViewById(R.id.listView_newPlayers);
    }

    /** The texts of the list's player rows, as the list draws them (header and footer left out). */
    private static List<CharSequence> rows(Activity activity) {
        DragSortListView list = list(activity);
        ListAdapter adapter = list.getAdapter();
        List<CharSequence> names = new ArrayList<>();
        // Adapter positions include header and footer views, so only the rows between them are
        // read; with one header, three players and one footer the count is 5 and positions 1 to 3
        // are read.
        int last = adapter.getCount() - list.getFooterViewsCount();
        for (int i = list.getHeaderViewsCount(); i < last; i++) {
            // Each row is drawn fresh with no convert view, and the CharSequence is kept so
            // highlight spans can be checked.
            names.add(((TextView) adapter.getView(i, null, list).findViewById(R.id.TextView_player_name)).getText());
        }
        return names;
    }

    private static List<String> names(Activity activity) {
        List<String> names = new ArrayList<>();
        for (CharSequence row : rows(activity)) {
            names.add(row.toString());
        }
        return names;
    }

    private static List<String> newPlayerNames() {
        List<String> names = new ArrayList<>();
        for (Player p : Game.getInstance().getNewPlayers()) {
            names.add(p.getName());
        }
        return names;
    }

    private static activity_add_player openAddPlayer(String destination) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activity_add_player.class);
        intent.putExtra("de.aldera.boozeUp.REQUEST_TYPE", destination);
        return Robolectric.buildActivity(activity_add_player.class, intent).setup().get();
    }

    private static void type(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.editText_new_player_name)).setText(text);
    }

    /**
     * The row index counts players only, so the header count is added to get the list position;
     * performItemClick returns true only when an item click listener ran.
     */
    private static void clickRow(Activity activity, int row) {
        DragSortListView list = list(activity);
        int position = list.getHeaderViewsCount() + row;
        assertTrue(list.performItemClick(list.getAdapter().getView(position, null, list), position, position));
    }

    /**
     * Checks that add opens activity_add_player for the newPlayers list, then answers as that
     * screen would, with RESULT_OK and the name under the "newPlayerName" key.
     */
    private static void addThroughAddScreen(activity_choose_players choose, String name) {
        assertTrue(choose.findViewById(R.id.button_add).performClick());
        ShadowActivity.IntentForResult request = shadowOf(choose).getNextStartedActivityForResult();
        assertNotNull(request);
        assertEquals(activity_add_player.class.getName(), request.intent.getComponent().getClassName());
        assertEquals("newPlayers", request.intent.getStringExtra("de.aldera.boozeUp.REQUEST_TYPE"));
        Intent result = new Intent().putExtra("newPlayerName", name);
        shadowOf(choose).receiveResult(request.intent, Activity.RESULT_OK, result);
    }

    // Added players show as rows, drag reorders, swipe removes with a toast, next goes to card selection.
    @Test
    public void choosePlayersAddReorderRemoveAndNext() {
        activity_choose_players choose = Robolectric.buildActivity(activity_choose_players.class).setup().get();
        View next = choose.findViewById(R.id.button_next);
        // With no players yet the next button is hidden.
        assertEquals(View.GONE, next.getVisibility());

        addThroughAddScreen(choose, "Anna");
        addThroughAddScreen(choose, "Ben");
        addThroughAddScreen(choose, "Cleo");
        assertEquals(List.of("Anna", "Ben", "Cleo"), names(choose));
        assertEquals(View.VISIBLE, next.getVisibility());

        // Moving row 0 to 2 turns Anna, Ben, Cleo into Ben, Cleo, Anna, both on screen and in
        // Game's list, since the adapter wraps that list.
        list(choose).moveItem(0, 2);
        assertEquals(List.of("Ben", "Cleo", "Anna"), names(choose));
        assertEquals(List.of("Ben", "Cleo", "Anna"), newPlayerNames());

        // Row 1 is Cleo after the move, so her name is the one expected in the toast.
        list(choose).removeItem(1);
        idle();
        assertEquals(String.format(choose.getString(R.string.player_deleted), "Cleo"), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Ben", "Anna"), names(choose));
        assertEquals(List.of("Ben", "Anna"), newPlayerNames());

        assertTrue(next.performClick());
        Intent started = shadowOf(choose).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(activity_select_cards.class.getName(), started.getComponent().getClassName());
    }

    // Removing the last player hides next; delete all empties the list and next then only toasts.
    @Test
    public void choosePlayersDeleteAllThenNextToastsNoPlayers() {
        activity_choose_players choose = Robolectric.buildActivity(activity_choose_players.class).setup().get();
        addThroughAddScreen(choose, "Anna");
        list(choose).removeItem(0);
        idle();
        assertEquals(View.GONE, choose.findViewById(R.id.button_next).getVisibility());

        addThroughAddScreen(choose, "Ben");
        addThroughAddScreen(choose, "Cleo");
        assertTrue(shadowOf(choose).clickMenuItem(R.id.action_delete_all));
        assertTrue(names(choose).isEmpty());
        assertTrue(Game.getInstance().getNewPlayers().isEmpty());

        // Clearing earlier starts lets the final null check prove that next started nothing.
        shadowOf(choose).clearNextStartedActivities();
        assertTrue(choose.findViewById(R.id.button_next).performClick());
        assertEquals(choose.getString(R.string.toast_no_players_error), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(choose).getNextStartedActivity());
    }

    // A row's edit button opens that player's settings on the new-player list.
    @Test
    public void choosePlayersEditOpensPlayerSettings() {
        activity_choose_players choose = Robolectric.buildActivity(activity_choose_players.class).setup().get();
        addThroughAddScreen(choose, "Anna");
        addThroughAddScreen(choose, "Ben");
        DragSortListView list = list(choose);
        // Position 1 is passed without adding a header count, so expecting Ben's row here assumes
        // the choose list has no header view.
        View row = list.getAdapter().getView(1, null, list);
        assertTrue(row.findViewById(R.id.imageButton_edit).performClick());
        Intent started = shadowOf(choose).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(activity_player_settings.class.getName(), started.getComponent().getClassName());
        assertEquals("newPlayers", started.getStringExtra("playerList"));
        assertEquals("Ben", started.getStringExtra("playerName"));
        // Opening settings from the captured intent checks the other side: the screen finds Ben in
        // the new-player list instead of finishing, and takes his name as its title.
        Activity settings = Robolectric.buildActivity(activity_player_settings.class, started).setup().get();
        assertFalse(settings.isFinishing());
        assertEquals("Ben", settings.getTitle().toString());
    }

    // Recent names from a new DB, typing filters and highlights, tapping fills the field, add returns the name.
    @Test
    public void addPlayerRecentNamesFilterFillAndAdd() {
        activity_add_player add = openAddPlayer("newPlayers");
        // A fresh database offers the two default player names as recent names.
        String p1 = add.getString(R.string.default_player1_name);
        String p2 = add.getString(R.string.default_player2_name);
        assertEquals(List.of(p1, p2), names(add));

        // Typing "2" keeps only the name containing it and marks the match with a single
        // background span starting where the '2' is.
        type(add, "2");
        List<CharSequence> filtered = rows(add);
        assertEquals(1, filtered.size());
        assertEquals(p2, filtered.get(0).toString());
        assertTrue(filtered.get(0) instanceof Spanned);
        Spanned spanned = (Spanned) filtered.get(0);
        BackgroundColorSpan[] spans = spanned.getSpans(0, spanned.length(), BackgroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(p2.indexOf('2'), spanned.getSpanStart(spans[0]));

        // Without fast add, tapping a name only fills the field and leaves the screen open.
        clickRow(add, 0);
        assertEquals(p2, ((EditText) add.findViewById(R.id.editText_new_player_name)).getText().toString());
        assertFalse(add.isFinishing());

        // Surrounding spaces are trimmed from the returned name, and a newly opened add screen
        // listing Dora shows the name was saved as a recent name.
        type(add, "  Dora  ");
        assertTrue(add.findViewById(R.id.button_add).performClick());
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals("Dora", shadowOf(add).getResultIntent().getStringExtra("newPlayerName"));
        assertTrue(names(openAddPlayer("newPlayers")).contains("Dora"));
    }

    // A blank name is ignored, a name already in the list toasts and stays; fast add adds a tapped name at once.
    @Test
    public void addPlayerBlankDuplicateAndFastAdd() {
        // Anna is already in the new-player list, so she is both a duplicate for the add button
        // and a name the recent list leaves out.
        Game.getInstance().getNewPlayers().add(new Player("Anna"));
        activity_add_player add = openAddPlayer("newPlayers");
        // A blank name neither closes the screen nor shows any toast.
        type(add, "   ");
        assertTrue(add.findViewById(R.id.button_add).performClick());
        assertFalse(add.isFinishing());
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        type(add, "Anna");
        assertTrue(add.findViewById(R.id.button_add).performClick());
        assertEquals("Anna " + add.getString(R.string.already_exists), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        // commit writes synchronously, so the add screen opened next already reads fast add as on.
        PreferenceManager.getDefaultSharedPreferences(add).edit()
                .putBoolean(add.getString(R.string.pref_key_fast_add_player), true).commit();
        activity_add_player fast = openAddPlayer("newPlayers");
        String p1 = fast.getString(R.string.default_player1_name);
        // With Anna left out, row 0 is the first default name, and with fast add a tap returns it
        // at once.
        assertFalse("names already in the list are not offered", names(fast).contains("Anna"));
        clickRow(fast, 0);
        assertTrue(fast.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(fast).getResultCode());
        assertEquals(p1, shadowOf(fast).getResultIntent().getStringExtra("newPlayerName"));
    }

    // Swiping a recent name removes it from the list and the DB; delete all clears them.
    @Test
    public void addPlayerSwipeRemovesRecentNameAndDeleteAllClears() {
        activity_add_player add = openAddPlayer("newPlayers");
        String p1 = add.getString(R.string.default_player1_name);
        String p2 = add.getString(R.string.default_player2_name);
        // Swiping row 0 removes the first default name from the screen and, as a fresh read of the
        // database shows, from the stored recent names too.
        list(add).removeItem(0);
        idle();
        assertEquals(p1 + " " + add.getString(R.string.deleted_from_recent_Players), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(p2), names(add));
        assertEquals(null, Game.findPlayer(new DBHelper(add).getRecentPlayersFromDB(), p1));

        // Delete all empties both the list and the stored names, so a newly opened add screen has
        // nothing to offer.
        assertTrue(shadowOf(add).clickMenuItem(R.id.action_delete_all));
        assertTrue(names(add).isEmpty());
        assertTrue(new DBHelper(add).getRecentPlayersFromDB().isEmpty());
        assertTrue(names(openAddPlayer("newPlayers")).isEmpty());
    }
}
