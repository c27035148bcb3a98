/*
 * Lets the user build the player list for a new game and then go on to card selection. onCreate
 * takes the pending list from the Game singleton. If that list is empty, it copies the current
 * players, resets them and hands the copy to Game as the pending list. The adapter, the
 * drag-and-drop listeners, the menu and onActivityResult all change that one newPlayers list and
 * then refresh the view. updateButtonStatus hides the next button while the list is empty, and
 * next opens card selection only when the list has players.
 */
package de.aldera.boozeup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.lang.reflect.Method;
import java.util.ArrayList;

@SuppressWarnings("ResultOfMethodCallIgnored")
public class activity_choose_players extends Activity {

    /**
     * The adapter is built over this same list object and getView also reads the field, so
     * reassigning the field after onCreate would make row count and row contents come from
     * different lists.
     */
    ArrayList<Player> newPlayers;

    @BindView(R.id.listView_newPlayers) DragSortListView listView;
    @BindView(R.id.button_next) ImageButton button_next;
    private PlayerNamesArrayAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_players);
        ButterKnife.bind(this);

        // Load default settingsViews, but only once
        PreferenceManager.setDefaultValues(this, R.xml.pref_players, false);
        // Game gets this activity as its context before its player lists are read below.
        Game.getInstance().setContext(this);
        newPlayers = Game.getInstance().getNewPlayers();
        if(newPlayers.isEmpty()){
            //if there are not yet any new players, load existing ones.
            newPlayers = new ArrayList<>(Game.getInstance().getPlayers());
            // The new ArrayList is a shallow copy, so the reset acts on the same Player objects
            // that Game.getPlayers returned.
            Game.resetAllPlayers(newPlayers);
            Game.getInstance().setNewPlayers(newPlayers);
        }
        adapter = new PlayerNamesArrayAdapter(this);

        // add footer with some space at the bottom because of the fab button
        LayoutInflater inflater = (LayoutInflater) getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        // Inflated with no parent because it is not attached here; addFooterView attaches it
        // below.
        View footer = inflater.inflate(R.layout.footer_empty_100dp, null, false);
        // The footer is added before setAdapter, and isSelectable is false, so taps on the spacer
        // do nothing.
        listView.addFooterView(footer,null,false);
        listView.setAdapter(adapter);
        listView.setDropListener(onDrop);
        listView.setRemoveListener(onRemove);
        // Sets the initial visibility of the next button from the list loaded above.
        updateButtonStatus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the rows on return so they reflect any change made to the list's players while
        // another screen was in front.
        adapter.notifyDataSetChanged();
    }

    // menu

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_choose_players, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_delete_all) {
            // Clears the list in place, because the adapter holds this same object; a new list
            // would not reach the view.
            newPlayers.clear();
            adapter.notifyDataSetChanged();
            return true;
        }
        if (id == R.id.action_settings) {
            startActivity(new Intent(this, activity_settings.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    @SuppressLint("PrivateApi")
    public boolean onMenuOpened(int featureId, Menu menu) {
        // force icons to be shown in the overflow menu
        if (featureId == Window.FEATURE_ACTION_BAR && menu != null) {
            // Reflection is tried only on the framework's MenuBuilder class. A missing method is
            // ignored, so the icons simply stay hidden, and any other reflective failure is
            // rethrown unchecked.
            if (menu.getClass().getSimpleName().equals("MenuBuilder")) {
                try {
                    Method m = menu.getClass().getDeclaredMethod(
                            "setOptionalIconsVisible", Boolean.TYPE);
                    m.setAccessible(true);
                    m.invoke(menu, true);
                } catch (NoSuchMethodException e) {
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return super.onMenuOpened(featureId, menu);
    }

    // events

    public void addPlayer(View view) {
        Intent intent = new Intent(this, activity_add_player.class);
        // Tells the add-player screen which list the request is for. The entered name comes back
        // in onActivityResult under ADD_PLAYER_REQUEST.
        intent.putExtra(Game.REQUEST_TYPE, Game.DESTINATION_NEW_PLAYERS);
        // The name the user enters arrives in onActivityResult under this request code.
        startActivityForResult(intent, Game.ADD_PLAYER_REQUEST);
    }

    private void updateButtonStatus() {
        // Passes GONE for an empty list and VISIBLE otherwise, so the button tracks the list size
        // after each add or remove.
        if (newPlayers.isEmpty()) {
            Game.getInstance().showFAB(button_next, View.GONE);
        } else {
            Game.getInstance().showFAB(button_next, View.VISIBLE);
        }
    }

    public void next(View view) {
        // Checked here as well, so card selection never starts without players even if the button
        // is showing.
        if (newPlayers.isEmpty()) {
            Toast.makeText(this, getString(R.string.toast_no_players_error), Toast.LENGTH_LONG).show();
            return;
        }
        startActivity(new Intent(this, activity_select_cards.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == Game.ADD_PLAYER_REQUEST) {
            // A cancelled or failed result adds nothing.
            if (resultCode == RESULT_OK) {
                String playerName = data.getStringExtra(Game.INTENT_EXTRA_NEW_PLAYER_NAME);

                Player player = new Player(playerName);
                newPlayers.add(player);
                // The player is appended at the end of the list, so the view and the button are
                // refreshed after it.
                adapter.notifyDataSetChanged();
                updateButtonStatus();
            }
        }
    }

    /**
     * ArrayAdapter keeps the list it was given rather than a copy, so its remove and insert calls
     * edit newPlayers directly.
     */
    public class PlayerNamesArrayAdapter extends ArrayAdapter<Player> {

        private final Context context;

        /**
         * Caches the row's two child views in the row's tag so recycled rows skip findViewById.
         */
        class ViewHolder {
            public TextView name;
            public ImageButton edit;
        }

        public PlayerNamesArrayAdapter(Context context) {
            super(context, R.layout.row_choose_player_name, newPlayers);
            this.context = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rowView = convertView;
            // Only a new row is inflated and given a holder; a recycled convertView already
            // carries one in its tag.
            if (rowView == null) {
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                rowView = inflater.inflate(R.layout.row_choose_player_name, null);
                // configure view holder
                ViewHolder viewHolder = new ViewHolder();
                viewHolder.name = rowView.findViewById(R.id.TextView_player_name);
                viewHolder.edit = rowView.findViewById(R.id.imageButton_edit);
                rowView.setTag(viewHolder);
            }

            ViewHolder holder = (ViewHolder) rowView.getTag();
            Player player = newPlayers.get(position);
            holder.name.setText(player.getName());

            // The listener is set again on every bind, so a recycled row's edit button always
            // refers to the player now at this position. The settings screen gets the list and the
            // player's name, not an index.
            holder.edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, activity_player_settings.class);
                    intent.putExtra(Game.REQUEST_PLAYERLIST, Game.DESTINATION_NEW_PLAYERS);
                    intent.putExtra(Game.REQUEST_PLAYERNAME, player.getName());
                    startActivity(intent);
                }
            });
            return rowView;
        }
    }

    // drag-n-drop-listview

    private DragSortListView.DropListener onDrop = new DragSortListView.DropListener() {
        @Override
        public void drop(int from, int to) {
            // The move is a remove followed by an insert at the target index. For example, with
            // [A,B,C] and a drop from 0 to 2, removing A gives [B,C], and inserting at 2 gives
            // [B,C,A].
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
            // The application context is used for the toast rather than the activity.
            Context context = getApplicationContext();
            Player player = adapter.getItem(which);
            // The name is read for the message before the player is removed from the list.
            String toastText = String.format(getString(R.string.player_deleted), player.getName());
            Toast toast = Toast.makeText(context, toastText, Toast.LENGTH_SHORT);
            toast.show();
            adapter.remove(player);
            adapter.notifyDataSetChanged();
            // Removing the last player hides the next button.
            updateButtonStatus();
        }
    };
}
