package de.aldera.boozeup;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Owns the app's SQLite file. Each public method opens the shared database and closes it before
 * returning, so a method that calls another must finish its own reads or writes first.
 */
public class DBHelper extends SQLiteOpenHelper {
    private static final String SQL_DELETE_ENTRIES = "DROP TABLE IF EXISTS ";
    public static final String DATABASE_NAME = "Boozeup.db";
    /**
     * Raising this triggers onUpgrade on existing installs, so every column added to a create
     * method must also be added there for older versions.
     */
    public static final int DATABASE_VERSION = 3;

    /**
     * Used for string resources, the default player names and toasts.
     */
    Context context;

    public DBHelper(Context context){
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }


    @Override
    public void onCreate(SQLiteDatabase db){
        // Runs only when the database file is first created. createDefaultPlayers must come after
        // createTableRecentPlayers because it inserts into that table.
        createTablePlayers(db);
        createTableCards(db);
        createTableRecentPlayers(db);
        createDefaultPlayers(db);
        createTableCardProfiles(db);
        createTableGames(db);
    }

    private void createTablePlayers(SQLiteDatabase db){
        String SQL_CREATE_PLAYERS = "CREATE TABLE Players (" +
                "_id INTEGER PRIMARY KEY," +
                "name TEXT," +
                "number INTEGER," +
                "turnsToMiss INTEGER," +
                "paused INTEGER," +
                "traits TEXT," +
                "advantages TEXT," +
                "gameID INTEGER)";
        // "number" holds the player's position in the saved list, so reading back in that order
        // keeps the turn order. "traits" and "advantages" hold ';'-separated integers.
        db.execSQL(SQL_CREATE_PLAYERS);
    }

    private void createTableCards(SQLiteDatabase db){
        String SQL_CREATE_CARDS = "CREATE TABLE Cards (" +
                "_id INTEGER PRIMARY KEY," +
                "isInStack INTEGER," +
                "played INTEGER," +
                "cardID INTEGER," +
                "gameID INTEGER)";
        // "isInStack" and "played" are copy counts, not flags. One row per distinct card and game
        // records how many copies are in the stack and how many have been played.
        db.execSQL(SQL_CREATE_CARDS);
    }

    private void createTableRecentPlayers(SQLiteDatabase db){
        String SQL_CREATE_RECENT_PLAYERS = "CREATE TABLE recentPlayers (" +
                "id INTEGER PRIMARY KEY," +
                "name TEXT)";
        db.execSQL(SQL_CREATE_RECENT_PLAYERS);
    }

    private void createTableCardProfiles(SQLiteDatabase db){
        String SQL_CREATE_CARD_PROFILES = "CREATE TABLE CardProfiles (" +
                "name TEXT PRIMARY KEY," +
                "cards TEXT)";
        // Because "name" is the primary key, a replace with an existing name overwrites that
        // profile.
        db.execSQL(SQL_CREATE_CARD_PROFILES);
    }

    private void createTableGames(SQLiteDatabase db){
        String SQL_CREATE_SAVED_GAMES = "CREATE TABLE Games (" +
                "id INTEGER PRIMARY KEY," +
                "name TEXT," +
                "date TEXT," +
                "cardShown INTEGER," +
                "currentCard INTEGER," +
                "currentPlayer TEXT)";
        // "id" is an INTEGER PRIMARY KEY, so SQLite assigns it when an insert leaves it out.
        // "currentCard" uses -1 and "currentPlayer" uses "" when there is none.
        db.execSQL(SQL_CREATE_SAVED_GAMES);
    }

    private void createDefaultPlayers(SQLiteDatabase db){
        ContentValues values = new ContentValues();
        values.put("name", context.getString(R.string.default_player1_name));
        // The same ContentValues is reused, and the second put overwrites "name", so two separate
        // rows are inserted.
        db.insert("recentPlayers", "name", values);
        values.put("name", context.getString(R.string.default_player2_name));
        db.insert("recentPlayers", "name", values);
    }

    /**
     * Adds the advantages column to the Players table
     * for databases older than version 3.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // DEFAULT '' gives existing rows an empty advantages string, which StringToArrayListInt
        // reads as an empty list.
        if(oldVersion < 3){
            db.execSQL("ALTER TABLE Players ADD COLUMN advantages TEXT DEFAULT ''");
        }
    }

    /**
     * Handled the same way as an upgrade.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A downgrade only happens when oldVersion is above DATABASE_VERSION (3), so the
        // oldVersion < 3 branch never runs here.
        onUpgrade(db, oldVersion, newVersion);
    }


    // ################# MAIN GAME #########################
    // Read Players of a game from Database
    public ArrayList<Player> getPlayersFromDB(long gameId) {
        ArrayList<Player> players = new ArrayList<Player>();
        SQLiteDatabase db = this.getReadableDatabase();
        //Which columns
        String[] projection = {
                "name",
                "traits",
                "advantages",
                "turnsToMiss",
                "paused"
        };
        //What row gets adressed?
        String selection = "gameID LIKE ?";
        // LIKE compares text, and the id has no wildcards, so only rows whose gameID is exactly
        // this id match.
        String[] selectionArgs = {String.valueOf(gameId)};
        try {
            //How are rows sorted?
            String sortOrder =
                    "number ASC";
            //Reading Table
            final Cursor cursor = db.query(
                    "Players",   // The table to query
                    projection,             // The array of columns to return (pass null to get all)
                    selection,              // The columns for the WHERE clause
                    selectionArgs,          // The values for the WHERE clause
                    null,                   // don't group the rows
                    null,                   // don't filter by row groups
                    sortOrder               // The sort order
            );
            // On an empty result, getCount() is 0 and the loop body never runs.
            cursor.moveToFirst();
            Player newPlayer;
            //While Playercount < number of rows
            for (int i = 0; i < cursor.getCount(); i++) {
                //Create Player
                newPlayer = new Player(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                //Restore traits
                ArrayList<Integer> traits = StringToArrayListInt(cursor.getString(cursor.getColumnIndexOrThrow("traits")));
                // A null or empty traits string restores as an empty list. A non-numeric entry
                // throws, and the catch then returns the players read so far.
                newPlayer.setTraits(traits);
                //Restore advantages
                ArrayList<Integer> advantages = StringToArrayListInt(cursor.getString(cursor.getColumnIndexOrThrow("advantages")));
                newPlayer.setAdvantages(advantages);
                //Restore number of turns to miss
                newPlayer.setTurnsToMiss(cursor.getInt(cursor.getColumnIndexOrThrow("turnsToMiss")));
                //Restore Paused status
                newPlayer.setPaused(cursor.getInt(cursor.getColumnIndexOrThrow("paused")) == 1);
                //Add player in arraylist
                players.add(newPlayer);
                //Move 1 row forward
                cursor.moveToNext();
            }
            cursor.close();
        }
        catch (Exception e){
            e.printStackTrace();
        }
        // Returns an empty or partial list if the query or a row failed.
        db.close();
        return players;
    }

    // Write Players to Database
    public void savePlayersToDB(ArrayList<Player> players, long gameId) {
        SQLiteDatabase db = this.getWritableDatabase();
        //Delete all saved players
        try{
            String selection = "gameID LIKE ?";
            String[] selectionArgs = {String.valueOf(gameId)};
            // Removes every stored player of this game, so the insert loop below makes the table
            // match the given list exactly. The inserts still run even if the delete failed.
            db.delete("Players", selection, selectionArgs);
        } catch (Exception e){
            e.printStackTrace();
        }
        //Add new Players to Database
        try{
            ContentValues values;
            for (int i = 0; i < players.size(); i++) {
                values = new ContentValues();
                // The list index is stored so getPlayersFromDB can sort back into this order.
                values.put("number", i);
                values.put("name", players.get(i).getName());
                values.put("traits", intsToString(players.get(i).getTraits()));
                values.put("advantages", intsToString(players.get(i).getAdvantages()));
                values.put("turnsToMiss", players.get(i).getTurnsToMiss());
                values.put("paused", players.get(i).isPaused() ? 1 : 0);
                values.put("gameID", gameId);
                db.insert("Players", "name", values);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        db.close();
    }

    // Get Cards in Stack from Database
    public ArrayList<Card> getCardsInStackFromDB(long gameId) {
        // Each row yields isInStack copies of its card.
        return getCardsFromDBHelper("isInStack", gameId);
    }

    // Get played Cards from Database
    public ArrayList<Card> getCardsPlayedFromDB(long gameId) {
        // Each row yields played copies of its card.
        return getCardsFromDBHelper("played", gameId);
    }

    // Helper function to avoid duplicated code.
    // Get cards from column columnName from Database.
    // Whether it is interpreted as cards in stack or played cards
    // depends on the column containing the amount of the card.
    private ArrayList<Card> getCardsFromDBHelper(String columnName, long gameId) {
        ArrayList<Card> cards = new ArrayList<Card>();
        SQLiteDatabase db = this.getReadableDatabase();
        // Which columns?
        String[] projection = {
                "cardID",
                columnName
        };
        // Select entries with > 0 in Column stated in columnName
        String selection = columnName + " NOT LIKE ? AND gameID LIKE ?";
        // "0" with NOT LIKE skips rows whose count in columnName is zero.
        String[] selectionArgs = {"0",String.valueOf(gameId)};
        try {
            // In which order?
            String sortOrder =
                    "cardID ASC";
            // Read Table
            final Cursor cursor = db.query(
                    "Cards",     // The table to query
                    projection,             // The array of columns to return (pass null to get all)
                    selection,              // The columns for the WHERE clause
                    selectionArgs,          // The values for the WHERE clause
                    null,                   // don't group the rows
                    null,                   // don't filter by row groups
                    sortOrder               // The sort order
            );
            // Rows are sorted by cardID, so the returned list groups copies by id rather than
            // keeping the order the cards had when saved.
            cursor.moveToFirst();
            int count, id;
            // For each row in table
            for (int i = 0; i < cursor.getCount(); i++) {
                // How many copies of this card?
                count = cursor.getInt(cursor.getColumnIndexOrThrow(columnName));
                // For each copy:
                for (int j = 0; j < count; j++) {
                    // Add card to list of cards
                    id = cursor.getInt(cursor.getColumnIndexOrThrow("cardID"));
                    // For example, a row with cardID 7 and a count of 3 adds three cards with id
                    // 7.
                    cards.add(Card.newCard(id));
                }
                cursor.moveToNext();
            }
            cursor.close();
        }
        catch (Exception e){
            e.printStackTrace();
        }
        db.close();
        return cards;
    }

    // Write Cards to Database
    public void saveCardsToDB(ArrayList<Card> cardsInStack, ArrayList<Card> cardsPlayed, long gameId) {
        // When both lists are empty, nothing is deleted or written, so any rows already stored for
        // this game stay as they were.
        if(cardsInStack.size() + cardsPlayed.size() == 0) return;

        SQLiteDatabase db = this.getWritableDatabase();
        // Delete cards from database
        try {
            String selection = "gameID LIKE ?";
            String[] selectionArgs = {String.valueOf(gameId)};
            // Every card row of the game is deleted first, so a card absent from both lists ends
            // up with no row.
            db.delete("Cards", selection, selectionArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Add cards to database
        try {
            // Collect cards from Stack + Played cards.
            ArrayList<ExtSelectionCard> cards = new ArrayList<ExtSelectionCard>();
            // Merges both lists into one entry per card. For example, stack [A, A, B] and played
            // [A] give A with 2 in the stack and 1 played, and B with 1 in the stack and 0 played.
            for(int i = 0; i < cardsInStack.size(); i++)
                insertCard(cardsInStack.get(i), cards, false);
            for(int i = 0; i < cardsPlayed.size(); i++)
                insertCard(cardsPlayed.get(i), cards, true);

            ContentValues values;
            // For each card:
            for (int i = 0; i < cards.size(); i++) {
                values = new ContentValues();
                // Write information
                values.put("cardID", cards.get(i).getCard().getId());
                values.put("isInStack", cards.get(i).getCount());
                values.put("played", cards.get(i).getCountPlayed());
                values.put("gameID", gameId);
                // Save to Database
                db.insert("Cards", "_id", values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();
    }

    // ################# RECENT PLAYERS #########################
    // Get RecentPlayers from Database
    public ArrayList<Player> getRecentPlayersFromDB() {
        ArrayList<Player> players = new ArrayList<Player>();
        SQLiteDatabase db = this.getReadableDatabase();
        // Which columns?
        String[] projection = {
                "name"
        };
        try {
            // Sort Order?
            String sortOrder =
                    "name ASC";
            // Reading Table
            final Cursor cursor = db.query(
                    "recentPlayers",     // The table to query
                    projection,             // The array of columns to return (pass null to get all)
                    null,              // The columns for the WHERE clause
                    null,          // The values for the WHERE clause
                    null,                   // don't group the rows
                    null,                   // don't filter by row groups
                    sortOrder               // The sort order
            );
            // Names come back in ascending name order, not insertion order.
            cursor.moveToFirst();

            // For each Player:
            for (int i = 0; i < cursor.getCount(); i++) {
                // Create Player and add it to the arraylist
                players.add(new Player(cursor.getString(cursor.getColumnIndexOrThrow("name"))));
                cursor.moveToNext();
            }
            cursor.close();
        }
        catch (Exception e){
            e.printStackTrace();
        }
        db.close();
        return players;
    }

    // Add Player to Database
    public void addToRecentPlayers(Player player) {
        //Add Player if he is not already in list
        if (getRecentPlayersFromDB().contains(player)) return;
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            //Save name in Database
            values.put("name", player.getName());
            //Add player to database
            db.insert("recentPlayers", "name", values);
        }
        catch (Exception e){
            e.printStackTrace();
        }
        db.close();
    }

    // Convert String into Player and add Player
    public void addToRecentPlayers(String playerName) {
        // Wraps the name so the duplicate check applies.
        addToRecentPlayers(new Player(playerName));
    }

    // Delete Player from Database
    public void deleteFromRecentPlayers(Player player){
        // With no name there is nothing to match, so this returns without touching the database.
        if(player == null || player.getName() == null) return;
        //Stop if player is not in list
        if(Game.findPlayer(getRecentPlayersFromDB(), player.getName()) == null) return;
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String selection = "name = ?";
            String[] selectionArgs = {player.getName()};
            //Delete player from database
            db.delete("recentPlayers", selection, selectionArgs);
        }
        catch(Exception e){
            e.printStackTrace();
        }
        db.close();
    }

    // Convert String into Player and delete Player
    public void deleteFromRecentPlayers(String playerName){
        deleteFromRecentPlayers(new Player(playerName));
    }

    // Delete all recent players
    public void clearRecentPlayers(){
        SQLiteDatabase db = this.getWritableDatabase();
        try{
            // Null selection deletes every row, including the default players from onCreate.
            db.delete("recentPlayers", null, null);
        }
        catch (Exception e){
            e.printStackTrace();
        }
        db.close();
    }

    // Save new players into database
    public void saveRecentPlayersToDB(ArrayList<Player> players) {
        // Must run before getWritableDatabase, since it closes the shared database.
        ArrayList<Player> dbPlayers = getRecentPlayersFromDB();
        //remove players from arraylist if they are already in the database
        for(Player player : dbPlayers){
            // This removes entries from the caller's list. After the call, the caller's list holds
            // only the names that were newly added.
            if (players.contains(player)) players.remove(player);
        }
        //if all players already in database stop
        if(players.isEmpty()) return;
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values;
            for (int i = 0; i < players.size(); i++) {
                values = new ContentValues();
                values.put("name", players.get(i).getName());
                db.insert("recentPlayers", "name", values);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        db.close();
    }


    // ####################### HELPER FUNCTIONS ########################
    // Add Card to list, counting copies of the same card
    private void insertCard(Card card, ArrayList<ExtSelectionCard> cards, boolean isPlayed) {
        // Linear search using Card's equals, so saving n distinct cards costs on the order of n²
        // comparisons.
        for (int i = 0; i < cards.size(); i++) {
            // If card already in Arraylist increase number stated in row
            if (cards.get(i).getCard().equals(card)) {
                if(isPlayed) cards.get(i).increasePlayedCountBy(1);
                else cards.get(i).increaseCountBy(1);
                return;
            }
        }
        // Add new card to list if it's not in it already
        cards.add(isPlayed ?
                new ExtSelectionCard(card, 0, 1, true) :
                new ExtSelectionCard(card, 1, 0, true));
    }

    // Search card in arraylist by id to return count
    private int getPlayedCount(Card card, ArrayList<SelectionCard> cards) {
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).getCard().equals(card)) return cards.get(i).getCount();
        }
        // if not found return 0 - normal case, because only played cards get searched for:
        // card was probably never played
        return 0;
    }

    // Convert ';'-separated String into list of Integers
    private ArrayList<Integer> StringToArrayListInt(String ints){
        ArrayList<Integer> toArrayList = new ArrayList<Integer>();
        // if the string is not null or empty
        if(ints != null && !ints.equals("")){
            //Array of Integer pretending to be String
            String[] integers = ints.split(";");
            int integer;
            //For each pretending Integer element convert to Integer and add to arraylist
            for(int i = 0; i < integers.length; i++){
                // For example, "3;5;12" becomes [3, 5, 12]. A non-numeric piece throws
                // NumberFormatException, which propagates to the caller.
                integer = Integer.parseInt(integers[i]);
                toArrayList.add(integer);
            }
        }
        return toArrayList;
    }

    // Convert list of Integers into ';'-separated String
    private String intsToString(ArrayList<Integer> intList){
        //If list is empty
        if(intList.size() == 0) return "";
        // For example, [3, 5, 12] becomes "3;5;12". There is no trailing ';', so
        // StringToArrayListInt reads it back unchanged.
        String intString = new String();
        for(int i = 0; i < intList.size(); i++){
            intString += intList.get(i).toString();
            if(i<intList.size() - 1) intString += ";";
        }
        return intString;
    }

    // Get names of all card profiles
    public ArrayList<String> getCardProfileNames(){
        ArrayList<String> names = new ArrayList<String>();
        SQLiteDatabase db = this.getReadableDatabase();
        String[] projection = {
                "name"
        };
        try {
            String sortOrder =
                    "name ASC";
            final Cursor cursor = db.query(
                    "CardProfiles",     // The table to query
                    projection,             // The array of columns to return (pass null to get all)
                    null,              // The columns for the WHERE clause
                    null,          // The values for the WHERE clause
                    null,                   // don't group the rows
                    null,                   // don't filter by row groups
                    sortOrder               // The sort order
            );
            // An empty table leaves the returned list empty.
            cursor.moveToFirst();
            for(int i = 0; i < cursor.getCount(); i++){
                names.add(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                cursor.moveToNext();
            }
            cursor.close();
        }
        catch (Exception e){
            e.printStackTrace();
        }
        db.close();
        return names;
    }

    // Save card profile with the selected cards to database
    public void saveCardProfile(String name, ArrayList<Group> groups){
        // Profiles use ',' between ids, unlike the ';' used for player traits.
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            int count;
            String cards = new String();
            for (Group group : groups) {
                for (SelectionCard card : group.getCards()) {
                    // Only selected cards are written. A card with a count of n appears n times,
                    // so id 4 with count 2 and id 9 with count 1 give "4,4,9".
                    if (!card.isSelected()) continue;
                    count = card.getCount();
                    for (int i = 0; i < count; i++) {
                        cards += card.getCard().getId() + ",";
                    }
                }
            }
            //Remove last comma
            if (!cards.isEmpty()) cards = cards.substring(0, cards.length() - 1);
            ContentValues values = new ContentValues();
            values.put("name", name);
            values.put("cards", cards);
            // Replace keyed on the name overwrites a profile of the same name instead of failing.
            db.replace("CardProfiles", "cards", values);
            Toast.makeText(context, String.format(context.getString(R.string.toast_card_profile_saved), name), Toast.LENGTH_LONG).show();
        } catch(Exception e){
            Toast.makeText(context, String.format(context.getString(R.string.toast_card_profile_not_saved), name), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
        db.close();
    }

    // Delete card profile from database
    public void deleteCardProfile(String name){
        // The existence check reads and closes the database before the writable one is opened.
        if(name == null || name.isEmpty() || !getCardProfileNames().contains(name)) {
            Toast.makeText(context, String.format(context.getString(R.string.toast_card_profile_not_deleted), name), Toast.LENGTH_LONG).show();
            return;
        }
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String where = "name = ?";
            String[] whereArgs = {name};
            db.delete("CardProfiles", where, whereArgs);
            Toast.makeText(context, String.format(context.getString(R.string.toast_card_profile_deleted), name), Toast.LENGTH_LONG).show();
        } catch (Exception e){
            Toast.makeText(context, String.format(context.getString(R.string.toast_card_profile_not_deleted), name), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
        db.close();
    }

    // Get cards of card profile from database
    public String loadCardProfile(String name){
        // A missing or unknown name returns null after the toast, so callers must handle null.
        if(name == null || name.isEmpty() || !getCardProfileNames().contains(name)) {
            Toast.makeText(context, String.format(context.getString(R.string.toast_card_profile_not_loaded), name), Toast.LENGTH_LONG).show();
            return null;
        }
        SQLiteDatabase db = this.getReadableDatabase();
        String cards = null;
        String[] whereArgs = {name};
        String[] projection = {
                "cards"
        };
        try{
        final Cursor cursor = db.query(
                "CardProfiles",     // The table to query
                projection,             // The array of columns to return (pass null to get all)
                "name = ?",       // The columns for the WHERE clause
                whereArgs,          // The values for the WHERE clause
                null,                   // don't group the rows
                null,                   // don't filter by row groups
                null               // The sort order
        );
        cursor.moveToFirst();
        // Returns the raw ',' separated id string. Callers split and resolve the ids.
        cards = cursor.getString(cursor.getColumnIndexOrThrow("cards"));
        cursor.close();
        Toast.makeText(context, String.format(context.getString(R.string.toast_card_profile_loaded), name), Toast.LENGTH_LONG).show();
    } catch(Exception e){
        Toast.makeText(context, String.format(context.getString(R.string.toast_card_profile_not_loaded), name), Toast.LENGTH_LONG).show();
        e.printStackTrace();
    }
        db.close();

        return cards;
    }

    // ############ SAVEGAMES ###################
    // Saves all parts of the game including players and cards
    public void saveGame(SaveGame saveGame) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // only if id exists, otherwise the database assigns a new id
        if(saveGame.getId() != null){
            values.put("id", saveGame.getId());
        }
        values.put("name", saveGame.getName());
        // The same resource format is used to parse the date when loading, so the two must stay
        // identical.
        SimpleDateFormat dbDate = new SimpleDateFormat(context.getString(R.string.db_time_format_savegame));
        values.put("date", dbDate.format(saveGame.getDate()));
        values.put("cardShown",
                saveGame.isCardShown() ? 1 : 0);

        // In case current card is null store ID -1
        Card currentCard = saveGame.getCurrentCard();
        if (currentCard != null){
            values.put("currentCard",
                    currentCard.getId());
        } else {
            // -1 marks no current card. Loading only looks a card up when the stored id is above
            // 0.
            values.put("currentCard", -1);
        }

        // In case current Player is null, store emtpy String
        Player currentPlayer = saveGame.getCurrentPlayer();
        if (currentPlayer != null){
            values.put("currentPlayer",
                    currentPlayer.getName());
        } else {
            // An empty name marks no current player. Loading passes it to Game.findPlayer like any
            // other name.
            values.put("currentPlayer", "");
        }
        try{
            // replaces savegame with same id in db if it exists,
            // otherwise a new savegame will be created
            final long id = db.replace(
                    "Games",
                    "id",
                    values
            );
            // These calls open and close the shared database themselves, so they must come after
            // the replace above.
            saveCardsToDB(saveGame.getCardsInStack(), saveGame.getCardsPlayed(), id);
            savePlayersToDB(saveGame.getPlayers(), id);
            // The success toast is shown only when the Games row was written.
            if(id != -1) {
                // string stored in xml-file
                Toast.makeText(context,
                        String.format(
                                context.getString(R.string.toast_gameSaved),
                                saveGame.getDateName()
                        ),
                        Toast.LENGTH_SHORT
                ).show();
            }
        } catch (Exception e){
            Toast.makeText(context,
                    String.format(
                            context.getString(R.string.toast_error_saving_game),
                            saveGame.getDateName()
                    ),
                    Toast.LENGTH_LONG
            ).show();
            e.printStackTrace();
        }
        db.close();
    }

    // loads all savegames, including the data from players and cards
    public ArrayList<SaveGame> loadAllSaveGames() {
        SQLiteDatabase db = this.getReadableDatabase();
        // which columns to read?
        String[] projection = {
                "id",
                "name",
                "date",
                "cardShown",
                "currentPlayer",
                "currentCard"
        };
        // empty arraylist for savegames
        ArrayList<SaveGame> saveGames = new ArrayList<>();
        try{
            // sorted by date in descending order
            String sortOrder = "date DESC";

            // read from db
            final Cursor cursor = db.query(
                    "Games",     // The table to query
                    projection,             // The array of columns to return (pass null to get all)
                    null,              // The columns for the WHERE clause
                    null,          // The values for the WHERE clause
                    null,                   // don't group the rows
                    null,                   // don't filter by row groups
                    sortOrder               // The sort order
            );

            // for every saved game
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                Long id = cursor.getLong(
                        cursor.getColumnIndexOrThrow("id"));
                String gameName = cursor.getString(
                        cursor.getColumnIndexOrThrow("name"));

                // read date string and parse it to Date object
                String dateString = cursor.getString(
                        cursor.getColumnIndexOrThrow("date"));
                SimpleDateFormat format = new SimpleDateFormat(context.getString(R.string.db_time_format_savegame));
                // A date that does not match the format throws. The catch ends the whole loop, and
                // the games read so far are returned.
                Date date = format.parse(dateString);

                // Each nested read opens and closes the database while this cursor is still being
                // iterated.
                ArrayList<Player> players = getPlayersFromDB(id);
                ArrayList<Card> cardsInStack = getCardsInStackFromDB(id);
                ArrayList<Card> cardsPlayed = getCardsPlayedFromDB(id);
                Player currentPlayer = Game.findPlayer(
                        players,
                        cursor.getString(cursor.getColumnIndexOrThrow("currentPlayer"))
                );
                int currentCardId = cursor.getInt(cursor.getColumnIndexOrThrow("currentCard"));
                Card currentCard = null;
                // Ids of 0 or below, including the -1 marker, leave currentCard null. The card is
                // looked up only among the stack cards.
                if(currentCardId > 0){
                    currentCard = Game.findCard(cardsInStack, currentCardId);
                }
                // sqlite doesn't support boolean type. 1 is true, 0 is false
                boolean cardShown = cursor.getInt(
                        cursor.getColumnIndexOrThrow("cardShown")
                ) == 1;

                // create savegame
                saveGames.add(new SaveGame(
                        id,
                        gameName,
                        date,
                        currentPlayer,
                        currentCard,
                        cardShown,
                        players,
                        cardsInStack,
                        cardsPlayed
                ));
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e){
            Toast.makeText(context,
                    context.getString(R.string.toast_error_loading_savegames),
                    Toast.LENGTH_SHORT
            ).show();
            e.printStackTrace();
        }
        db.close();
        return saveGames;
    }

    // Loads a Savegame based on the id of the savegame.
    public SaveGame loadSaveGame(long gameId) {
        SQLiteDatabase db = this.getReadableDatabase();
        // which columns to read?
        String[] projection = {
                "id",
                "name",
                "date",
                "cardShown",
                "currentPlayer",
                "currentCard"
        };
        SaveGame saveGame = null;
        // The id is matched as text. With no matching row, reading the cursor throws and null is
        // returned.
        String selection = "id LIKE ?";
        String[] selectionArgs = {String.valueOf(gameId)};
        Cursor cursor = null;

        try{
            // sorted by date in descending order
            String sortOrder = "date DESC";

            // read from db
            cursor = db.query(
                    "Games",     // The table to query
                    projection,             // The array of columns to return (pass null to get all)
                    selection,              // The columns for the WHERE clause
                    selectionArgs,          // The values for the WHERE clause
                    null,                   // don't group the rows
                    null,                   // don't filter by row groups
                    sortOrder               // The sort order
            );

            // read the saved game
            cursor.moveToFirst();
            Long id = cursor.getLong(
                    cursor.getColumnIndexOrThrow("id"));
            String gameName = cursor.getString(
                    cursor.getColumnIndexOrThrow("name"));

            // read date string and parse it to Date object
            String dateString = cursor.getString(
                    cursor.getColumnIndexOrThrow("date"));
            SimpleDateFormat format = new SimpleDateFormat(context.getString(R.string.db_time_format_savegame));
            Date date = format.parse(dateString);

            ArrayList<Player> players = getPlayersFromDB(id);
            ArrayList<Card> cardsInStack = getCardsInStackFromDB(id);
            ArrayList<Card> cardsPlayed = getCardsPlayedFromDB(id);
            Player currentPlayer = Game.findPlayer(
                    players,
                    cursor.getString(cursor.getColumnIndexOrThrow("currentPlayer"))
            );
            Card currentCard = null;
            int currentCardId = cursor.getInt(cursor.getColumnIndexOrThrow("currentCard"));
            // The -1 marker and other non-positive ids leave currentCard null.
            if(currentCardId > 0){
                currentCard = Game.findCard(cardsInStack, currentCardId);
            }
            // sqlite doesn't support boolean type. 1 is true, 0 is false
            boolean cardShown = cursor.getInt(
                    cursor.getColumnIndexOrThrow("cardShown")
            ) == 1;

            // create savegame
            saveGame = new SaveGame(
                    id,
                    gameName,
                    date,
                    currentPlayer,
                    currentCard,
                    cardShown,
                    players,
                    cardsInStack,
                    cardsPlayed
            );
            cursor.close();
        } catch (Exception e){
            if (cursor != null) cursor.close();
            // No toast is shown for the autosave slot, which has no row until a game was
            // autosaved.
            if(gameId != Game.AUTOSAVE_GAME_ID) {
                Toast.makeText(context,
                        context.getString(R.string.toast_error_loading_savegames),
                        Toast.LENGTH_SHORT
                ).show();
            }
            e.printStackTrace();
        }
        db.close();
        return saveGame;
    }

    // deletes a saved game
    public boolean deleteSaveGame(SaveGame saveGame) {
        // Without an id there is no row to delete, so this returns false after showing the
        // saving-error toast.
        if (saveGame == null || saveGame.getId() == null) {
            String saveGameDateName = saveGame != null ? saveGame.getDateName() : null;
            Toast.makeText(context,
                    String.format(
                            context.getString(R.string.toast_error_saving_game),
                            saveGameDateName
                    ),
                    Toast.LENGTH_LONG
            ).show();
            return false;
        }
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            String selection = "id LIKE ?";
            String[] selectionArgs = {String.valueOf(saveGame.getId())};
            // Only the Games row is removed here. Players and Cards rows stored under this gameID
            // are not touched.
            db.delete("Games", selection, selectionArgs);
            Toast.makeText(context,
                    String.format(
                            context.getString(R.string.toast_savegame_deleted),
                            saveGame.getDateName()
                    ),
                    Toast.LENGTH_LONG
            ).show();
            // Closed here because this branch returns before the close below.
            db.close();
            return true;
        } catch (Exception e) {
            Toast.makeText(context,
                    String.format(
                            context.getString(R.string.toast_savegame_not_deleted),
                            saveGame.getDateName()
                    ),
                    Toast.LENGTH_LONG
            ).show();
            e.printStackTrace();
        }
        db.close();
        return false;
    }
}
