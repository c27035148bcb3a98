/*
 * Lists the running game's players in a drag-sort list whose ArrayAdapter wraps the list from
 * Game.getPlayers, so dragging, swiping and adding change that list directly. Each row edits pause
 * and turns to miss in place through listeners bound to its player, and its edit button opens
 * activity_player_settings for that player by name. New players come back from activity_add_player
 * as an activity result, and onResume redraws the rows to show edits made in the settings screen.
 * MAX_TURNS_TO_MISS, newTurnsAdapter and TurnsListener are shared with activity_player_settings.
 */
package de.aldera.boozeup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

/**
 * Players of the running game: reorder, remove, pause, set turns to miss, edit or add. All edits
 * go straight to the game's player list.
 */
public class activity_players extends Activity {
    /**
     * Upper bound of the turns spinner, giving 11 choices from 0 to 10; counts above it are shown
     * as 10.
     */
    static final int MAX_TURNS_TO_MISS = 10;

    ArrayList<Player> players;
    /**
     * Filled by ButterKnife.bind, so it stays null until that call in onCreate.
     */
    @BindView(R.id.listView_players) DragSortListView listView;
    private PlayersArrayAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_players);
        ButterKnife.bind(this);

        Game.getInstance().setContext(this);
        players = Game.getInstance().getPlayers();

        adapter = new PlayersArrayAdapter(this);
        // add footer with some space at the bottom because of the fab button
        View footer = getLayoutInflater().inflate(R.layout.footer_empty_100dp, null, false);
        // The footer is not selectable and is added before setAdapter, which older Android
        // versions require for a ListView.
        listView.addFooterView(footer, null, false);
        listView.setAdapter(adapter);
        // Both listener fields are created with the activity, before onCreate, but read adapter
        // only when called, by which time it is set.
        listView.setDropListener(onDrop);
        listView.setRemoveListener(onRemove);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the rows, so edits made in the player settings show up.
        adapter.notifyDataSetChanged();
    }

    public void addPlayer(View view) {
        Intent intent = new Intent(this, activity_add_player.class);
        // DESTINATION_PLAYERS tells the add screen which player list the name is meant for.
        intent.putExtra(Game.REQUEST_TYPE, Game.DESTINATION_PLAYERS);
        startActivityForResult(intent, Game.ADD_PLAYER_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled add returns a code other than RESULT_OK and adds nothing; an accepted name
        // goes to the end of the play order.
        if (requestCode == Game.ADD_PLAYER_REQUEST && resultCode == RESULT_OK) {
            players.add(new Player(data.getStringExtra(Game.INTENT_EXTRA_NEW_PLAYER_NAME)));
            adapter.notifyDataSetChanged();
        }
    }

    public class PlayersArrayAdapter extends ArrayAdapter<Player> {
        private final Context context;

        class ViewHolder {
            public TextView name;
            public ImageButton edit;
            public Spinner turns;
            public ToggleButton pause;
        }

        public PlayersArrayAdapter(Context context) {
            // Backed by the game's player list itself.
            super(context, R.layout.row_player, players);
            this.context = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rowView = convertView;
            if (rowView == null) {
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                rowView = inflater.inflate(R.layout.row_player, null);
                ViewHolder viewHolder = new ViewHolder();
                viewHolder.name = rowView.findViewById(R.id.TextView_player_name);
                viewHolder.edit = rowView.findViewById(R.id.imageButton_edit);
                viewHolder.turns = (Spinner) rowView.findViewById(R.id.spinner_turns);
                viewHolder.pause = (ToggleButton) rowView.findViewById(R.id.toggleButton_pause);
                // Each newly inflated row gets its own turns adapter once; recycled rows keep the
                // one they have.
                viewHolder.turns.setAdapter(newTurnsAdapter(context));
                rowView.setTag(viewHolder);
            }
            // Rows are recycled, so every listener is replaced to match this row's player.
            ViewHolder holder = (ViewHolder) rowView.getTag();
            final Player player = players.get(position);
            holder.name.setText(player.getName());
            // Detached first so that setChecked on a recycled row cannot reach the previous row's
            // player: if the view last showed a paused Ann and now shows Ben, setChecked(false)
            // would otherwise unpause Ann.
            holder.pause.setOnCheckedChangeListener(null);
            holder.pause.setChecked(player.isPaused());
            holder.pause.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    player.setPaused(isChecked);
                }
            });
            // Same pattern for the spinner, with the count clamped exactly as in the settings
            // screen.
            holder.turns.setOnItemSelectedListener(null);
            holder.turns.setSelection(Math.min(player.getTurnsToMiss(), MAX_TURNS_TO_MISS), false);
            holder.turns.setOnItemSelectedListener(new TurnsListener(player));
            holder.edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The settings screen looks the player up by name in the game's player list,
                    // so the name passed is the one the player has when the button is clicked.
                    Intent intent = new Intent(context, activity_player_settings.class);
                    intent.putExtra(Game.REQUEST_PLAYERLIST, Game.DESTINATION_PLAYERS);
                    intent.putExtra(Game.REQUEST_PLAYERNAME, player.getName());
                    startActivity(intent);
                }
            });
            return rowView;
        }
    }

    /**
     * The choices 0 to MAX_TURNS_TO_MISS, so a position is a number of turns.
     */
    static ArrayAdapter<Integer> newTurnsAdapter(Context context) {
        // Position i holds the value i, which TurnsListener relies on.
        ArrayList<Integer> turns = new ArrayList<>();
        for (int i = 0; i <= MAX_TURNS_TO_MISS; i++) {
            turns.add(i);
        }
        ArrayAdapter<Integer> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, turns);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    /**
     * Sets the player's turns to miss to the chosen number.
     */
    static class TurnsListener implements AdapterView.OnItemSelectedListener {
        private final Player player;

        TurnsListener(Player player) {
            this.player = player;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The position is stored as the count, which is right only for a spinner filled by
            // newTurnsAdapter.
            player.setTurnsToMiss(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    // drag-n-drop-listview
    private DragSortListView.DropListener onDrop = new DragSortListView.DropListener() {
        @Override
        public void drop(int from, int to) {
            // Removing and then inserting shifts the rows in between: dropping from 0 to 2 on
            // Anna, Ben, Cleo gives Ben, Cleo, Anna.
            if (from != to) {
                Player item = adapter.getItem(from);
                adapter.remove(item);
                adapter.insert(item, to);
                adapter.notifyDataSetChanged();
            }
        }
    };

    private DragSortListView.RemoveListener onRemove = new DragSortListView.RemoveListener() {
        @Override
        public void remove(int which) {
            // Read before removal so the toast can still name the player.
            Player player = adapter.getItem(which);
            String toastText = String.format(getString(R.string.player_deleted), player.getName());
            Toast.makeText(getApplicationContext(), toastText, Toast.LENGTH_SHORT).show();
            adapter.remove(player);
            adapter.notifyDataSetChanged();
        }
    };
}
