/*
 * Screen for choosing a player name to add to the game. It loads recently used names from the
 * database, drops those already in the list named by the intent's request type, sorts them
 * case-insensitively and shows them under a header text field. Typing filters and highlights the
 * list. Tapping a row either adds that name at once or copies it into the field, depending on a
 * preference, and swiping a row deletes it from the recent names. A successful add returns the
 * name to the caller as a result extra and closes the screen.
 */
package de.aldera.boozeup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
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
import java.util.Collections;
import java.util.Comparator;

public class activity_add_player extends Activity {

    DBHelper mDbHelper;
    @BindView(R.id.listView_newPlayers) DragSortListView listView;
    /**
     * Set only from the intent's REQUEST_TYPE extra; onCreate and addPlayer call equals on it, so
     * callers must supply that extra.
     */
    String newPlayerDestination;
    private EditText editText_playerName;
    ArrayList<Player> recentPlayers;
    /**
     * Either the same list object as recentPlayers when no filter is active, or a new list built
     * by the adapter's filter; row positions index into it.
     */
    ArrayList<Player> recentPlayersFiltered;
    private PlayerNamesArrayAdapter adapter;

    /**
     * Lowercased, trimmed search text from the header field, read both by the filter and by the
     * row highlighting.
     */
    String filterString = new String();

    private DragSortListView.RemoveListener onRemove =
        new DragSortListView.RemoveListener() {
            @Override
            public void remove(int which) {
                Player removePlayer = recentPlayersFiltered.get(which);
                Toast.makeText(getApplicationContext(), removePlayer.getName() +" "+ getString(R.string.deleted_from_recent_Players),

                        Toast.LENGTH_SHORT).show();
                // After the entry is deleted from the database and from the lists, clearing the
                // text field fires the text watcher, which resets the filter and refreshes the
                // rows.
                mDbHelper.deleteFromRecentPlayers(removePlayer);
                recentPlayers.remove(removePlayer);
                adapter.remove(removePlayer);
                clearFilter(null);
            }
        };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_player);
        ButterKnife.bind(this);

        // Setup DB for player names
        mDbHelper = new DBHelper(this);

        // Setup default preferences
        PreferenceManager.setDefaultValues(this, R.xml.pref_players, true);

        // Handle intent
        Intent intent = getIntent();
        String requestType = intent.getStringExtra(Game.REQUEST_TYPE);
        if(requestType != null) {
            newPlayerDestination = requestType;
        }

        Game.getInstance().setContext(this);

        // Get recently used player names
        recentPlayers = mDbHelper.getRecentPlayersFromDB();

        // check if players are currently in game
        ArrayList<Player> checkingPlayerList = new ArrayList<Player>();

        // Only the list matching the destination is checked; any other destination value leaves
        // the check list empty.
        if (newPlayerDestination.equals(Game.DESTINATION_NEW_PLAYERS)) {
            checkingPlayerList.addAll(Game.getInstance().getNewPlayers());
        }
        if (newPlayerDestination.equals(Game.DESTINATION_PLAYERS)) {
            checkingPlayerList.addAll(Game.getInstance().getPlayers());
        }

        // Drops each recent entry that findPlayer returns for a name already in the game, so the
        // same person is not offered twice.
        for (Player player : checkingPlayerList) {
            Player existingPlayer = Game.findPlayer(recentPlayers, player.getName());
            if (existingPlayer != null) {
                recentPlayers.remove(existingPlayer);
            }
        }

        // set filtered List
        Collections.sort(recentPlayers, new Comparator<Player>() {
            public int compare(Player o1, Player o2) {
                return o1.getName().toLowerCase().compareTo(o2.getName().toLowerCase());
            }
        });
        // Aliases rather than copies. The adapter is built from this reference, so the field must
        // be set before the adapter below.
        recentPlayersFiltered = recentPlayers;

        adapter = new PlayerNamesArrayAdapter(this);

        // Setup dsListView
        View header = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.header_add_player, null, false);
        editText_playerName = header.findViewById(R.id.editText_new_player_name);


        // The header is added as not selectable and takes list position 0, which shifts every row
        // down by one.
        listView.addHeaderView(header, null, false);
        View footer = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.footer_empty_100dp, null, false);
        listView.addFooterView(footer, null, false);
        listView.setAdapter(adapter);

        listView.setRemoveListener(onRemove);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // get pref value for fast save
                SharedPreferences sharedPreferences
                        = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                // Fast add is off when the preference has never been set.
                boolean isFastSave = sharedPreferences.getBoolean(getString(R.string.pref_key_fast_add_player), false);
                // add player directly or put the name into the text field
                Player selectedPlayer = recentPlayersFiltered.get(position - 1);
                if (isFastSave) {
                    addPlayer(selectedPlayer.getName());
                } else {
                    editText_playerName.setText(selectedPlayer.getName());
                }
            }
        });


        // add a listener for when the text in the search edittext changes
        editText_playerName.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                // For example, typing " Bo " stores "bo"; filter then matches this against
                // lowercased names.
                filterString = s.toString().toLowerCase().trim();
                adapter.filter();
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_add_players, menu);
        return true;
    }

    @Override

    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_delete_all:
                // Empties the database and the in-memory list; clearing the field then resets the
                // filter, so the view shows the empty list.
                mDbHelper.clearRecentPlayers();
                recentPlayers.clear();
                clearFilter(null);
                adapter.notifyDataSetChanged();
                return true;
            case R.id.action_settings:
                Intent intent = new Intent(this, activity_settings.class);
                startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Makes the menu icons visible by calling setOptionalIconsVisible via reflection
     */
    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        if(featureId == Window.FEATURE_ACTION_BAR && menu != null){
            if(menu.getClass().getSimpleName().equals("MenuBuilder")){
                // A missing method is ignored and the menu opens without icons; any other
                // reflection failure is rethrown as a RuntimeException.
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

    public void addPlayer(String name){
        // Runs before the duplicate checks, so the name is passed to addToRecentPlayers even when
        // it is then rejected.
        mDbHelper.addToRecentPlayers(name);
        // A duplicate is checked only against the list matching the destination and only shows a
        // toast, keeping the screen open; on success the name goes back with RESULT_OK and the
        // activity finishes.
        if (newPlayerDestination.equals(Game.DESTINATION_NEW_PLAYERS) && Game.findPlayer(Game.getInstance().getNewPlayers(), name) != null) {
            Toast.makeText(this, name + " " + getString(R.string.already_exists), Toast.LENGTH_SHORT).show();
        } else if (newPlayerDestination.equals(Game.DESTINATION_PLAYERS) && Game.findPlayer(Game.getInstance().getPlayers(), name) != null) {
            Toast.makeText(this, name + " " + getString(R.string.already_exists), Toast.LENGTH_SHORT).show();
        } else {

                    Toast.makeText(this, String.format(getString(R.string.player_added), name), Toast.LENGTH_SHORT).show();
                    // pass new Player back as Intent
                    Intent intent = new Intent();
                    intent.putExtra(Game.INTENT_EXTRA_NEW_PLAYER_NAME, name);
                    setResult(RESULT_OK, intent);
                    finish();

        }
    }

    public void addPlayer(View view) {
        String name = editText_playerName.getText().toString().trim();
        // After trimming, a blank entry such as three spaces has length 0 and is ignored.
        if(name.length() < 1) {
            return;
        } else {
           addPlayer(name);
        }
    }

    /**
     * The view argument is not read; setting the text fires the watcher, which reruns the filter.
     */
    public void clearFilter(View view) {
        editText_playerName.setText("");
    }

    public class PlayerNamesArrayAdapter extends ArrayAdapter<Player> {

        private final Context context;

        public PlayerNamesArrayAdapter(Context context) {
            // ArrayAdapter keeps this first list, but filter swaps the field for new lists, so
            // getCount and getView read the field instead.
            super(context, R.layout.row_add_player_name, recentPlayersFiltered);
            this.context = context;
        }

        @Override
        public int getCount() {
            return recentPlayersFiltered.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // reuse previous and hidden view
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.row_add_player_name, null);
                // set up ViewHolder and cache view in holder
                final ViewHolder holder = new ViewHolder();
                holder.name = convertView.findViewById(R.id.TextView_player_name);
                convertView.setTag(holder);
            }
            // get holder of the view
            final ViewHolder holder = (ViewHolder) convertView.getTag();

            // fill in data
            String playerName = recentPlayersFiltered.get(position).getName();

            // Highlights the current search text inside the name through Game.getHighlightedText.
            holder.name.setText(Game.getHighlightedText(playerName, filterString));

            return convertView;
        }

        public void filter() {
            // An empty search shows the full list. Otherwise the text is split on single spaces,
            // and a player is kept when Game.containsAllStrings accepts its lowercased name with
            // all the parts; for example, "an e" gives the parts "an" and "e".
            if (filterString == null || filterString.length() == 0) {
                recentPlayersFiltered = recentPlayers;
            } else {
                recentPlayersFiltered = new ArrayList<>();
                String[] filterStrings = filterString.split(" ");
                for (Player player : recentPlayers) {
                    String name = player.getName().toLowerCase();
                    if(Game.containsAllStrings(name, filterStrings)) {
                        recentPlayersFiltered.add(player);
                    }
                }
            }
            // Needed because the swapped list is reached only through getCount and getView.
            notifyDataSetChanged();
        }

        class ViewHolder {
            public TextView name;
        }

    }
}
