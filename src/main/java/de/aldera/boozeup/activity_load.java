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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Lists saved games. Tapping one restores it into the Game singleton and opens activity_game.
 * Swiping one asks for confirmation and deletes it from the database only if the user agrees.
 */
public class activity_load extends Activity {

    /**
     * ArrayList of SaveGames, see DBHelper for detail
     */
    ArrayList<SaveGame> saveGames;

    @BindView(R.id.listView_savegames) DragSortListView listView;

    private SaveGamesArrayAdapter adapter;
    DBHelper mDbHelper;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load);

        // Must follow setContentView, since the views are looked up in the inflated layout.
        ButterKnife.bind(this);

        // initialize Database access
        mDbHelper = new DBHelper(this);

        // set context for query-database related access
        Game.getInstance().setContext(this);

        // load all save-games
        saveGames = mDbHelper.loadAllSaveGames();

        // initialize adapter
        adapter = new SaveGamesArrayAdapter(this);

        // set adapter to listView
        listView.setAdapter(adapter);

        // add remove listener, handles swiping to remove/delete items and its functionality
        listView.setRemoveListener(onRemove);

        // add click event listener
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // selected save game
                final SaveGame thisSaveGame = saveGames.get(position);

                // set players
                Game.getInstance().setPlayers(thisSaveGame.getPlayers());
                // set current player
                Game.getInstance().setCurrentPlayer(thisSaveGame.getCurrentPlayer());
                // set cards in stack
                Game.getInstance().setCardsInStack(thisSaveGame.getCardsInStack());
                // set played cards
                Game.getInstance().setCardsPlayed(thisSaveGame.getCardsPlayed());
                // set current card
                Game.getInstance().setCardShown(thisSaveGame.isCardShown());
                Game.getInstance().setCurrentCard(thisSaveGame.getCurrentCard());

                // continue
                Intent thisIntent = new Intent(getApplicationContext(), activity_game.class);
                // The full game state is restored before activity_game starts. finish() removes
                // this list from the back stack, so going back from the game skips it.
                startActivity(thisIntent);
                finish();
            }
        });
    }

    /**
     * Listener for remove-listener (swipe function of list-view)
     */
    private DragSortListView.RemoveListener onRemove =
            new DragSortListView.RemoveListener() {
                // Called when a row is swiped away. The game leaves saveGames only on confirmation
                // plus a successful database delete. Every path ends in notifyDataSetChanged, so
                // the rows shown match saveGames again.
                @Override
                public void remove(int position) {
                    // save game to be removed
                    final SaveGame removalSaveGame = saveGames.get(position);

                    // builder for confirmation alert starts
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity_load.this);

                    // set title and message of alert text
                    alertBuilder.setTitle(
                            String.format(
                                    getString(R.string.alert_confirm_deletion_savegame_title),
                                    removalSaveGame.getDateName()
                            )
                    );
                    alertBuilder.setMessage(
                            String.format(
                                    getString(R.string.alert_confirm_deletion_savegame_message),
                                    removalSaveGame.getDateName()
                            )
                    );

                    // positive answer
                    alertBuilder.setPositiveButton(android.R.string.yes,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // If the database delete fails, the game stays in the list and
                                    // is shown again.
                                    if(mDbHelper.deleteSaveGame(removalSaveGame)) {
                                        saveGames.remove(removalSaveGame);
                                        adapter.remove(removalSaveGame);
                                    }
                                    // Runs even when deletion failed, so the list is redrawn from
                                    // saveGames either way.
                                    adapter.notifyDataSetChanged();
                                }
                            });

                    // cancel functionality with negative answer
                    alertBuilder.setNegativeButton(android.R.string.no,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Same handling as cancelling outside the dialog: the game is
                                    // kept and the user is told so.
                                    Toast.makeText(getApplicationContext(), String.format(getString(R.string.toast_savegame_was_not_deleted), removalSaveGame.getDateName()), Toast.LENGTH_LONG).show();
                                    adapter.notifyDataSetChanged();
                                }
                            });

                    // cancel functionality, when user clicks outside the alert
                    alertBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Covers dismissal without a button, for example tapping outside the
                            // alert; otherwise the list would not be refreshed on this path.
                            Toast.makeText(getApplicationContext(), String.format(getString(R.string.toast_savegame_was_not_deleted), removalSaveGame.getDateName()), Toast.LENGTH_LONG).show();
                            adapter.notifyDataSetChanged();
                        }
                    });

                    // builds and shows the alert
                    AlertDialog alert = alertBuilder.create();
                    alert.show();
                }
            };

    public boolean onCreateOptionsMenu(Menu menu) {
        // add available options to menu of toolbar
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // Returning true is required for the menu to be displayed.
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // get menu options of toolbar
        int id = item.getItemId();

        // actions on options
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        // open settings
        if (id == R.id.action_settings) {
            Intent thisIntent = new Intent(this, activity_settings.class);
            startActivity(thisIntent);
            return true;
        }

        // ignore other options
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only for the action bar feature and a menu whose class is named MenuBuilder, icons are forced visible
     * by calling the non-public setOptionalIconsVisible through reflection. If the method does not
     * exist, icons simply stay hidden. Any other reflection failure is rethrown as a
     * RuntimeException.
     */
    public boolean onMenuOpened(int featureId, Menu menu) {
        // show icons in the overflow menu of the action bar
        if(featureId == Window.FEATURE_ACTION_BAR){
            if (menu != null) {
                if (menu.getClass().getSimpleName().equals("MenuBuilder")) {
                    try {
                        Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
                        m.setAccessible(true);
                        m.invoke(menu, true);
                    } catch (NoSuchMethodException e) {
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }

        return super.onMenuOpened(featureId, menu);
    }

    /**
     * SaveGame-ArrayAdapter is used to view all saved games in ListView
     */
    public class SaveGamesArrayAdapter extends ArrayAdapter<SaveGame> {

        private final Context context;

        public SaveGamesArrayAdapter(Context context) {
            // The adapter is backed by saveGames itself, so saveGames must be loaded before this
            // constructor runs, as onCreate does.
            super(context, R.layout.row_save, saveGames);
            this.context = context;
        }

        @Override
        public int getCount() {
            return saveGames.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // reuse views
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.row_save, null);
                // configure view holder
                ViewHolder viewHolder = new ViewHolder();
                viewHolder.dateName = convertView.findViewById(R.id.textView_date_name);
                viewHolder.players = convertView.findViewById(R.id.textView_players);
                // The holder is kept as the view's tag so recycled rows skip findViewById. Every
                // row view reaching getView must carry it.
                convertView.setTag(viewHolder);
            }

            // fill data
            ViewHolder holder = (ViewHolder) convertView.getTag();

            // Both texts are set on every call, including reused rows, so a recycled row never
            // shows a previous game.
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
