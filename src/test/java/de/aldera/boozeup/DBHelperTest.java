/*
 * Robolectric tests of DBHelper's storage: a full save-game round trip and overwrite by id,
 * opening a hand-built version-2 database file, and deduplicated recent players. Each test resets
 * the shared Game and builds a fresh DBHelper on the Robolectric application. The player() helper
 * sets every field the comparisons rely on, so list equality checks whole players rather than
 * names alone.
 */
package de.aldera.boozeup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {
    private Application app;
    private DBHelper db;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Reset the shared Game before the helper is built, so state left by another test cannot
        // leak into this one.
        GameTestSupport.resetGame();
        db = new DBHelper(app);
    }

    // Save and load: a saved game reads back whole; saving under the same id overwrites it.
    @Test
    public void savedGameReadsBackWholeAndOverwritesById() {
        // Ann misses two turns and Ben is paused with advantage 54 twice, so duplicate advantages
        // and both turn flags must survive the round trip.
        Player ann = player("Ann", Arrays.asList(2, 4), Arrays.asList(53), 2, false);
        Player ben = player("Ben", Collections.<Integer>emptyList(), Arrays.asList(54, 54), 0, true);
        Player cem = player("Cem", Arrays.asList(49), Collections.<Integer>emptyList(), 0, false);
        // The stack is saved as 9, 7, 9, 12 but expected back as 7, 9, 9, 12, so the check ignores
        // saved order yet still needs both 9s.
        ArrayList<Card> stack = GameTestSupport.cards(9, 7, 9, 12);
        ArrayList<Card> played = GameTestSupport.cards(7, 14, 14);
        Date date = new Date(1700000000000L); // whole seconds: the DB keeps seconds
        // A null id makes this a new save; the current card is stack.get(1), card 7, and the
        // current player is Ben.
        db.saveGame(new SaveGame(null, "Evening", date, ben, stack.get(1), true,
                new ArrayList<>(Arrays.asList(ann, ben, cem)), stack, played));

        List<SaveGame> all = db.loadAllSaveGames();
        assertEquals(1, all.size());
        SaveGame loaded = db.loadSaveGame(all.get(0).getId());
        // Both the list entry from loadAllSaveGames and the single load by id must carry the
        // complete game.
        for (SaveGame save : Arrays.asList(all.get(0), loaded)) {
            assertEquals("Evening", save.getName());
            assertEquals(date, save.getDate());
            // Player.equals compares name, traits, advantages, turns to miss and pause.
            assertEquals(Arrays.asList(ann, ben, cem), save.getPlayers());
            assertEquals(Arrays.asList(7, 9, 9, 12), GameTestSupport.ids(save.getCardsInStack()));
            assertEquals(Arrays.asList(7, 14, 14), GameTestSupport.ids(save.getCardsPlayed()));
            assertEquals("Ben", save.getCurrentPlayer().getName());
            assertEquals(7, save.getCurrentCard().getId());
            assertTrue(save.isCardShown());
        }

        // Overwrite the same save with one player, no current card or player.
        db.saveGame(new SaveGame(loaded.getId(), "Later", date, null, null, false,
                new ArrayList<>(Collections.singletonList(new Player("Dan"))), GameTestSupport.cards(5), new ArrayList<Card>()));
        // Still one save after the second saveGame, so the same id replaced the row instead of
        // adding one.
        all = db.loadAllSaveGames();
        assertEquals(1, all.size());
        SaveGame over = all.get(0);
        assertEquals("Later", over.getName());
        assertEquals(Collections.singletonList(new Player("Dan")), over.getPlayers());
        assertEquals(Arrays.asList(5), GameTestSupport.ids(over.getCardsInStack()));
        // An empty played pile and a null current player and card read back as empty and null
        // rather than failing.
        assertTrue(over.getCardsPlayed().isEmpty());
        assertNull(over.getCurrentPlayer());
        assertNull(over.getCurrentCard());
    }

    // DB upgrade: a version-2 file (Players without "advantages") opens, gains the column, old rows read back.
    @Test
    public void version2DatabaseUpgradesAndKeepsItsSavedPlayers() {
        // Build the file at the exact path DBHelper opens, so DBHelper finds this old schema
        // instead of creating a new one.
        File file = app.getDatabasePath(DBHelper.DATABASE_NAME);
        // The databases directory may not exist yet in a fresh Robolectric app.
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE Players (_id INTEGER PRIMARY KEY, name TEXT, number INTEGER,"
                + " turnsToMiss INTEGER, paused INTEGER, traits TEXT, gameID INTEGER)");
        old.execSQL("CREATE TABLE Cards (_id INTEGER PRIMARY KEY, isInStack INTEGER, played INTEGER,"
                + " cardID INTEGER, gameID INTEGER)");
        old.execSQL("CREATE TABLE recentPlayers (id INTEGER PRIMARY KEY, name TEXT)");
        old.execSQL("CREATE TABLE CardProfiles (name TEXT PRIMARY KEY, cards TEXT)");
        old.execSQL("CREATE TABLE Games (id INTEGER PRIMARY KEY, name TEXT, date TEXT, cardShown INTEGER,"
                + " currentCard INTEGER, currentPlayer TEXT)");
        ContentValues row = new ContentValues();
        row.put("name", "Old");
        row.put("number", 0);
        row.put("turnsToMiss", 1);
        row.put("paused", 1);
        // Traits are stored as text and expected back as the list 1, 23.
        row.put("traits", "1;23");
        row.put("gameID", 4);
        old.insert("Players", null, row);
        // Stamping version 2 makes the next SQLiteOpenHelper open run the upgrade from 2 up to
        // DATABASE_VERSION.
        old.setVersion(2);
        old.close();

        // This first open runs the upgrade; the old row has no advantages column value, so its
        // advantages must read back empty.
        ArrayList<Player> players = new DBHelper(app).getPlayersFromDB(4);

        assertEquals(1, players.size());
        Player restored = players.get(0);
        assertEquals("Old", restored.getName());
        assertEquals(Arrays.asList(1, 23), restored.getTraits());
        assertTrue(restored.getAdvantages().isEmpty());
        assertEquals(1, restored.getTurnsToMiss());
        assertTrue(restored.isPaused());
        // A second open checks that the upgraded version was stored and the new column exists;
        // getColumnIndex returns -1 for a missing column.
        SQLiteDatabase upgraded = new DBHelper(app).getReadableDatabase();
        assertEquals(DBHelper.DATABASE_VERSION, upgraded.getVersion());
        Cursor cursor = upgraded.query("Players", null, null, null, null, null, null);
        assertTrue(cursor.getColumnIndex("advantages") >= 0);
        cursor.close();
        upgraded.close();

        // New saves with advantages work on the upgraded file.
        db.savePlayersToDB(new ArrayList<>(Collections.singletonList(
                player("New", Collections.<Integer>emptyList(), Arrays.asList(53), 0, false))), 5);
        // Game id 5 keeps this player apart from the old row under game id 4.
        assertEquals(Arrays.asList(53), db.getPlayersFromDB(5).get(0).getAdvantages());
    }

    // Recent players: a name added twice is stored once, and names come back sorted.
    @Test
    public void recentPlayersKeepEachNameOnce() {
        String p1 = app.getString(R.string.default_player1_name);
        String p2 = app.getString(R.string.default_player2_name);
        // A fresh database already holds the two default player names from resources.
        assertEquals(Arrays.asList(p1, p2), names(db.getRecentPlayersFromDB()));

        db.addToRecentPlayers("Ann");
        db.addToRecentPlayers("Ann");
        assertEquals(Arrays.asList("Ann", p1, p2), names(db.getRecentPlayersFromDB()));
    }

    /**
     * Copies the lists into new ArrayLists so the setters receive mutable lists and the callers'
     * Arrays.asList views stay untouched.
     */
    private static Player player(String name, List<Integer> traits, List<Integer> advantages, int toMiss, boolean paused) {
        Player player = new Player(name);
        player.setTraits(new ArrayList<>(traits));
        player.setAdvantages(new ArrayList<>(advantages));
        player.setTurnsToMiss(toMiss);
        player.setPaused(paused);
        return player;
    }

    private static List<String> names(List<Player> players) {
        List<String> names = new ArrayList<>();
        for (Player player : players) {
            names.add(player.getName());
        }
        return names;
    }
}
