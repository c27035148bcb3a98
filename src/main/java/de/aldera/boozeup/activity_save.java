/*
 * Lists the save games stored by DBHelper and lets the user create, overwrite or delete them.
 * onCreate loads the saveGames list, and the adapter, the row click listener and the remove
 * listener all index into it, so they must stay in step with it. Tapping a row asks whether to
 * overwrite that save with the current Game state, and save(View) writes a new save named from the
 * header field. Removing a row asks for confirmation before deleting it from the database. Both
 * saving paths close the activity once the write is issued.
 */
package de.aldera.boozeup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;

public class activity_save extends Activity {

    /**
     * Filled by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(R.id.listView_savegames)
    DragSortListView listView;

    DBHelper mDbHelper;
    /**
     * Loaded once in onCreate. The adapter receives this list in its constructor and also reads it
     * directly in getCount and getView.
     */
    ArrayList<SaveGame> saveGames;

    private EditText editText_name;
    private SaveGamesArrayAdapter adapter;
    /**
     * The save game is looked up before the dialog opens because the button callbacks run later.
     * The yes, no and cancel paths all call notifyDataSetChanged, so the list redraws the row
     * whether or not it was deleted.
     */
    private DragSortListView.RemoveListener onRemove = new DragSortListView.RemoveListener() {
        @Override
        public void remove(int which) {

            final SaveGame removalSaveGame = saveGames.get(which);

            AlertDialog.Builder builder = new AlertDialog.Builder(activity_save.this);
            // Set the action buttons
            builder.setTitle(String.format(getString(R.string.alert_confirm_deletion_savegame_title), removalSaveGame.getDateName()));
            builder.setMessage(String.format(getString(R.string.alert_confirm_deletion_savegame_message), removalSaveGame.getDateName()));
            builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                // The row leaves the in-memory list only when deleteSaveGame reports success.
                // After a failed delete the save stays visible.
                if (mDbHelper.deleteSaveGame(removalSaveGame)) {
                    saveGames.remove(removalSaveGame);
                    adapter.remove(removalSaveGame);
                }
                adapter.notifyDataSetChanged();

                }
            });

            builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Toast toast = Toast.makeText(getApplicationContext(), String.format(getString(R.string.toast_savegame_was_not_deleted), removalSaveGame.getDateName()), Toast.LENGTH_LONG);
                    toast.show();

                adapter.notifyDataSetChanged();
                }
            });

            // Dismissing the dialog without pressing either button, for example with Back, ends
            // here instead of in the negative button. It shows the same "not deleted" toast and
            // refreshes the list.
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    Toast toast = Toast.makeText(getApplicationContext(), String.format(getString(R.string.toast_savegame_was_not_deleted), removalSaveGame.getDateName()), Toast.LENGTH_LONG);
                    toast.show();

                    adapter.notifyDataSetChanged();

                }
            });

            // Create the AlertDialog
            AlertDialog alert = builder.create();
            alert.show();

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);

        // Must run after setContentView so the layout's views exist. It fills listView.
        ButterKnife.bind(this);

        mDbHelper = new DBHelper(this);
        Game.getInstance().setContext(this);
        saveGames = mDbHelper.loadAllSaveGames();

        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View header = li.inflate(R.layout.header_save, null, false);
        editText_name = header.findViewById(R.id.editText_savegame_name);
        // The header holds the name field that save() reads, and it is not selectable. It is added
        // before setAdapter, and it shifts every data row's list position up by one.
        listView.addHeaderView(header, null, false);


        adapter = new SaveGamesArrayAdapter(this);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View footerView = inflater.inflate(R.layout.footer_empty_100dp, null, false);
        // A non-selectable empty footer adds blank space after the last save.
        listView.addFooterView(footerView, null, false);

        listView.setAdapter(adapter);
        listView.setRemoveListener(onRemove);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The click position counts the header row, so tapping the first save gives
                // position 1, which maps to saveGames index 0.
                final SaveGame saveGame = saveGames.get(position - 1); //subtract one to compensate for header

                // AUTOSAVE_GAME_ID marks the autosave entry. It is never overwritten
                // here.
                if (saveGame.getId() == Game.AUTOSAVE_GAME_ID) {
                    Toast toast_error = Toast.makeText(getApplicationContext(), getString(R.string.toast_autosave_cannot_be_overwritten), Toast.LENGTH_LONG);
                    toast_error.show();
                    return;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(activity_save.this);
                // Set the action buttons
                builder.setTitle(String.format(getString(R.string.alert_overwrite_savegame_title), saveGame.getDateName()));
                builder.setMessage(String.format(getString(R.string.alert_overwrite_savegame_message), saveGame.getDateName()));

                // Overwriting keeps the save's id and name but replaces its date and all game
                // state with the current Game values. It then writes the save and closes the
                // activity.
                builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        saveGame.setDate(new Date());
                        saveGame.setPlayers(Game.getInstance().getPlayers());
                        saveGame.setCardsInStack(Game.getInstance().getCardsInStack());
                        saveGame.setCardsPlayed(Game.getInstance().getCardsPlayed());
                        saveGame.setCurrentPlayer(Game.getInstance().getCurrentPlayer());
                        saveGame.setCurrentCard(Game.getInstance().getCurrentCard());
                        saveGame.setCardShown(Game.getInstance().isCardShown());
                        mDbHelper.saveGame(saveGame);
                        // The activity closes only on confirmation. The negative button just shows
                        // a toast and leaves the list open.
                        finish();
                    }
                });

                builder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Toast toast = Toast.makeText(getApplicationContext(), String.format(getString(R.string.toast_savegame_was_not_overwritten), saveGame.getDateName()), Toast.LENGTH_LONG);
                        toast.show();
                    }
                });

                // Create the AlertDialog
                AlertDialog alert = builder.create();
                alert.show();



            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            startActivity(new Intent(this, activity_settings.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        // When the menu's class simple name is MenuBuilder, this calls its
        // setOptionalIconsVisible(true) through reflection so menu icons are shown. A missing
        // method is ignored and the menu opens normally. Any other reflection failure is rethrown
        // as a RuntimeException.
        if(featureId == Window.FEATURE_ACTION_BAR && menu != null){
            if(menu.getClass().getSimpleName().equals("MenuBuilder")){
                try{
                    Method m = menu.getClass().getDeclaredMethod(
                            "setOptionalIconsVisible", Boolean.TYPE);
                    m.setAccessible(true);
                    m.invoke(menu, true);
                }
                catch(NoSuchMethodException e){
                }
                catch(Exception e){
                    throw new RuntimeException(e);
                }
            }
        }
        return super.onMenuOpened(featureId, menu);
    }

    /**
     * Takes a View so it can serve as a layout click handler. It builds a new SaveGame with a null
     * id, unlike the overwrite path, which keeps the existing id. The trimmed name may be empty;
     * nothing here checks it.
     */
    public void save(View view) {

        String name = editText_name.getText().toString().trim();
        Date date = new Date();

        Player currentPlayer = Game.getInstance().getCurrentPlayer();
        Card currentCard = Game.getInstance().getCurrentCard();
        boolean cardShown = Game.getInstance().isCardShown();

        ArrayList<Player> players = Game.getInstance().getPlayers();
        ArrayList<Card> cardsInStack = Game.getInstance().getCardsInStack();
        ArrayList<Card> cardsPlayed = Game.getInstance().getCardsPlayed();


        // The player and card lists are passed exactly as Game returns them.
        SaveGame saveGame = new SaveGame(null, name, date, currentPlayer, currentCard, cardShown, players, cardsInStack, cardsPlayed);
        mDbHelper.saveGame(saveGame);
        finish();
    }

    /**
     * getCount reads saveGames directly. getView reuses recycled rows and stores their text views
     * in a ViewHolder kept in the row's tag.
     */
    public class SaveGamesArrayAdapter extends ArrayAdapter<SaveGame> {
        private final Context context;

        public SaveGamesArrayAdapter(Context context) {
            super(context, R.layout.row_save, saveGames);
            this.context = context;
        }

        @Override
        public int getCount() {
            return saveGames.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A row is inflated only when no recycled view is supplied. Storing the holder in the
            // tag lets later calls skip the findViewById lookups.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.row_save, null);

                final ViewHolder viewHolder = new ViewHolder();
                viewHolder.dateName = convertView.findViewById(R.id.textView_date_name);
                viewHolder.players = convertView.findViewById(R.id.textView_players);
                convertView.setTag(viewHolder);
            }

            ViewHolder holder = (ViewHolder) convertView.getTag();
            // Here position is the adapter's own index, which excludes the header, so it maps
            // straight to saveGames.
            holder.dateName.setText(saveGames.get(position).getDateName());
            holder.players.setText(saveGames.get(position).getPlayersString());

            return convertView;
        }

        class ViewHolder {
            public TextView dateName;
            public TextView players;
        }
    }
}
