/*
 * Plays the turns of the game. It shows either the current card or the card back, puts the current
 * player's trait and advantage cards in a grid, and shows a preview for a tapped grid card. Turn
 * state lives in the Game singleton. showTurn reads the current card, whether it is shown and the
 * current player, then sets the title, card views, floating buttons and menu items to match.
 * showTurn runs on create, on resume, on a card click, on next player, on skip and after card
 * results. A turn goes from card back, through onCardClick, to the shown card, and then through
 * onNextPlayerButtonClick's Game.newTurn to the next turn.
 */
package de.aldera.boozeup;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Locale;

public class activity_game extends Activity {

    // butterknife
    @BindView(R.id.gridView_traits) GridView gridView_traits;
    @BindView(R.id.button_use) Button button_use;
    @BindView(R.id.layout_default) View layout_default;
    @BindView(R.id.button_back) ImageButton button_back;
    @BindView(R.id.imageButton_nextPlayer) ImageButton imageButton_nextPlayer;

    @BindView(R.id.layout_card_view) View layout_card_view;
    @BindView(R.id.imageView_card) ImageView imageView_card;
    @BindView(R.id.textView_card_name) TextView textView_card_name;
    @BindView(R.id.textView_card_description) TextView textView_card_description;


    @BindView(R.id.layout_card_preview) View layout_card_preview;
    @BindView(R.id.imageView_card_preview) ImageView imageView_card_preview;
    @BindView(R.id.textView_card_name_preview) TextView textView_card_name_preview;
    @BindView(R.id.textView_card_description_preview) TextView textView_card_description_preview;
    @BindView(R.id.textView_card_group_preview) TextView textView_card_group_preview;
    @BindView(R.id.textView_card_expansion_preview) TextView textView_card_expansion_preview;

    // Menu
    MenuItem action_skip_current_turn, action_specialAction;
    // options menu
    private Menu mOptionsMenu;

    /**
     * Rebuilt as a new list by refreshTraitsView; the adapter reads this field on each call, so
     * replacing the object is seen by the grid.
     */
    ArrayList<Card> traits;
    /**
     * The grid card last tapped for preview; onUseAdvantageClick applies its advantage action.
     */
    Card lastShownCard;

    TraitsAdapter adapter_traits;

    SharedPreferences sharedPref;

    /**
     * Read by onBackPressed to decide whether back closes or opens the options menu.
     */
    private boolean optionsMenuOpen = false;

    /**
     * Holds the value returned by showFAB for the next-player button; clicks on the button are
     * ignored while it is false.
     */
    boolean nextPlayerButtonActive = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        ButterKnife.bind(this);

        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        // A touch on the background closes the preview and its buttons; returning true consumes
        // the touch.
        layout_default.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Game.getInstance().hideCardPreview(layout_card_preview);
                showUseButton(View.GONE);
                showBackButton(View.GONE);
                return true;
            }
        });

        Game.getInstance().setContext(this);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            getActionBar().addOnMenuVisibilityListener(
                    new ActionBar.OnMenuVisibilityListener() {
                        @Override
                        public void onMenuVisibilityChanged(boolean isVisible) {
                            // onMenuOpened also sets it to true.
                            optionsMenuOpen = isVisible;
                        }
                    });
        }
        traits = new ArrayList<>();

        adapter_traits = new TraitsAdapter(this);
        gridView_traits.setAdapter(adapter_traits);
        // Returns false, unlike the background listener, so the touch still reaches the grid cells
        // after the preview is closed.
        gridView_traits.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Game.getInstance().hideCardPreview(layout_card_preview);
                showUseButton(View.GONE);
                showBackButton(View.GONE);
                return false;
            }
        });

        // start game
        showTurn();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Preferences default to true and are read on every resume, so a change made in settings
        // applies when play resumes.
        Game.getInstance().setPref_animateCard(sharedPref.getBoolean(getString(R.string.pref_key_animate_card), true));
        Game.getInstance().setPref_animateButtons(sharedPref.getBoolean(getString(R.string.pref_key_animate_buttons), true));
        Game.getInstance().setPref_animate_card_preview(sharedPref.getBoolean(getString(R.string.pref_key_animate_card_preview), true));

        // On first start this runs right after the call at the end of onCreate, so showTurn runs
        // twice then.
        showTurn();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The game is saved whenever the screen leaves the foreground.
        Game.getInstance().autoSave();
    }

    public void showTurn() {
        setActivityTitle();
        //start of new turn
        boolean cardShown = Game.getInstance().isCardShown();
        Card card = Game.getInstance().getCurrentCard();
        // The card back is shown when there is no card or it is not yet revealed. In that case the
        // turn can still be skipped, and the next-player button stays invisible until the card is
        // revealed.
        if (card == null || !cardShown) {
            // show the card back
            Picasso.with(getApplicationContext()).load(R.drawable.cardback).into(imageView_card);
            textView_card_name.setText(getString(R.string.draw_card));
            textView_card_description.setText(getString(R.string.click_on_cardback));
            showNextPlayerButton(View.INVISIBLE);
            showSkipTurnButton(true);
            showSpecialActionButton(false);
        } else {
            // update card name and description
            Picasso.with(getApplicationContext()).load(card.getImg()).placeholder(R.drawable.cardback).into(imageView_card);
            textView_card_name.setText(card.getName());
            textView_card_description.setText(card.getDescription());
            showNextPlayerButton(View.VISIBLE);
            showSkipTurnButton(false);

            // The special action menu item is offered only while the card has action uses left.
            if (card.getSpecialActionLimit() > 0) {
                showSpecialActionButton(true);
            } else {
                showSpecialActionButton(false);
            }
            // This runs on every showTurn with a shown card, including resumes and returns from
            // other screens, not only on the first reveal.
            card.cardShowAction(this);
        }
        // With no current player yet, the next-player button is shown even over the card back.
        if (Game.getInstance().getCurrentPlayer() == null) {
            // start of game
            showNextPlayerButton(View.VISIBLE);
        }
        refreshTraitsView();
    }

    private void setActivityTitle() {
        Player currentPlayer = Game.getInstance().getCurrentPlayer();
        if (currentPlayer != null) {
            String name = currentPlayer.getName();
            setTitle(localizeTitle(name));
        } else {
            setTitle(R.string.app_name);
        }
    }

    private String localizeTitle(String name) {
        // Only German titles get a genitive ending. A name ending in s, ß, z, x or ce gets an
        // apostrophe and any other name gets "s", so "Max" becomes "Max'" and "Jan" becomes
        // "Jans". The result is then put into the players_turn text.
        if (Locale.getDefault().getLanguage().equals("de")) {
            if (name.endsWith("s") || name.endsWith("ß") || name.endsWith("z") || name.endsWith("x") || name.endsWith("ce")) {
                name = name + "'";
            } else {
                name = name + "s";
            }
        }
        return String.format(getString(R.string.players_turn), name);
    }

    private void refreshTraitsView() {
        // Traits come first and advantages after, which sets the grid order; a grid position
        // indexes into this list.
        traits = new ArrayList<>();
        Player player = Game.getInstance().getCurrentPlayer();
        if (player == null) return;
        traits.addAll(player.getTraitCards());
        traits.addAll(player.getAdvantageCards());
        adapter_traits.notifyDataSetChanged();
    }

    //region OptionMenu

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        mOptionsMenu = menu;
        getMenuInflater().inflate(R.menu.menu_game, menu);
        action_specialAction = mOptionsMenu.findItem(R.id.action_specialAction);
        action_skip_current_turn = mOptionsMenu.findItem(R.id.action_skip_current_turn);
        return true;
    }

    /**
     * Does nothing until onCreateOptionsMenu has stored the menu.
     */
    private void updateOptionsMenu() {
        if (mOptionsMenu != null) {
            onPrepareOptionsMenu(mOptionsMenu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_specialAction) {
            Card card = Game.getInstance().getCurrentCard();
            runSpecialAction(card);
            return true;
        }
        if (id == R.id.action_player_settings) {
            startActivity(new Intent(this, activity_players.class));
            return true;
        }
        if (id == R.id.action_skip_current_turn) {
            // A turn can be skipped only before its card is revealed; after that a toast explains
            // why and false is returned.
            if (Game.getInstance().isCardShown()) {
                Toast.makeText(getBaseContext(), getString(R.string.toast_turn_cant_be_skipped), Toast.LENGTH_LONG).show();
                return false;
            }
            Game.getInstance().setNextPlayer();
            showTurn();
            return true;
        }
        if (id == R.id.action_addPlayer) {
            Intent intent = new Intent(this, activity_add_player.class);
            intent.putExtra(Game.REQUEST_TYPE, Game.DESTINATION_PLAYERS);
            startActivityForResult(intent, Game.ADD_PLAYER_REQUEST);
            return true;
        }
        if (id == R.id.action_saveGame) {
            startActivity(new Intent(this, activity_save.class));
            return true;
        }
        if (id == R.id.action_settings) {
            startActivity(new Intent(this, activity_settings.class));
            return true;
        }
        if (id == R.id.action_showAllTraits) {
            startActivity(new Intent(this, activity_show_all_traits.class));
            return true;
        }
        if (id == R.id.action_mainMenu) {
            // Saves before opening the main menu, because this screen stays behind it.
            Game.getInstance().autoSave();
            startActivity(new Intent(this, activity_main.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    @SuppressLint("PrivateApi")
    public boolean onMenuOpened(int featureId, Menu menu) {
        // Set here as well as in the action bar listener; the listener is the one that sets it
        // back to false.
        optionsMenuOpen = true;
        // force icons to be shown in the overflow menu
        if (featureId == Window.FEATURE_ACTION_BAR && menu != null) {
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
    //endregion

    //region Events

    public void onNextPlayerButtonClick(View view) {
        // Clicks are ignored while the last showFAB call for this button returned false.
        if(!nextPlayerButtonActive) return;
        Card card = Game.getInstance().getCurrentCard();
        // When the card asks for it and the preference allows it (default true), this click runs
        // the special action instead of ending the turn.
        if (card != null && card.autoRunSpecialAction() && sharedPref.getBoolean(getString(R.string.pref_key_auto_run_special_action),true)) {
            runSpecialAction(card);
        } else {
            // The preview is cleared, the card is marked hidden and the view redrawn only when
            // Game reports that a new turn started.
            boolean newTurn = Game.getInstance().newTurn();
            if (newTurn) {
                Game.getInstance().hideCardPreview(layout_card_preview);
                showUseButton(View.GONE);
                showBackButton(View.GONE);
                Game.getInstance().setCardShown(false);
                animateCardView();
                showTurn();
            }
        }
    }

    public void onCloseButtonClick(View view) {
        Game.getInstance().hideCardPreview(layout_card_preview);
        showUseButton(View.GONE);
        showBackButton(View.GONE);
    }

    private void runSpecialAction(Card card){
        card.specialAction(this);
        // The limit is read again after the action, so the menu item disappears once it reaches 0.
        if (card.getSpecialActionLimit() == 0) {
            showSpecialActionButton(false);
        }
        refreshTraitsView();
    }

    public void onCardClick(View view) {
        Card card = Game.getInstance().getCurrentCard();
        // There are three cases. With no card, it is marked shown and the screen is redrawn. With
        // a shown card, a click runs its special action if it has uses left. With a hidden card,
        // the card is revealed, and trait or advantage cards are first given to the current player
        // by ID.
        if (card == null) {
            Game.getInstance().setCardShown(true);
            showTurn();
        } else if (Game.getInstance().isCardShown()) {
            if (card.getSpecialActionLimit() > 0) {
                runSpecialAction(card);
            }
        } else {
            if (card.getGroupID() == Game.GROUP_TRAITS) {
                Game.getInstance().addTraitToPlayer(Game.getInstance().getCurrentPlayer(), card.getId());
            }
            if (card.getGroupID() == Game.GROUP_ADVANTAGE) {
                Game.getInstance().addAdvantageToPlayer(Game.getInstance().getCurrentPlayer(), card.getId());
            }
            Game.getInstance().setCardShown(true);
            animateCardView();
            showTurn();
        }
    }

    public void onUseAdvantageClick(View view) {
        // The use button is made visible only in the grid click handler for advantage cards, which
        // also sets lastShownCard.
        lastShownCard.advantageAction( this, Game.getInstance().getCurrentPlayer());
        refreshTraitsView();
        Game.getInstance().hideCardPreview(layout_card_preview);
        showUseButton(View.GONE);
        showBackButton(View.GONE);
    }

    //endregion

    private void showSpecialActionButton(boolean show) {
        // Returns early before the options menu is created.
        if (action_specialAction == null) return;
        action_specialAction.setVisible(show);
        updateOptionsMenu();
    }

    private void showSkipTurnButton(boolean show) {
        if (action_skip_current_turn == null) return;
        action_skip_current_turn.setVisible(show);
        updateOptionsMenu();
    }

    private void showNextPlayerButton(final int visibility) {
        // The value showFAB returns, not the requested visibility, decides whether next-player
        // clicks are accepted.
        nextPlayerButtonActive = Game.getInstance().showFAB(imageButton_nextPlayer, visibility);
    }

    private void showUseButton(int visibility) {
        Game.getInstance().showFAB(button_use, visibility);
    }

    private void showBackButton(int visibility) {
        Game.getInstance().showFAB(button_back, visibility);
    }

    private void animateCardView() {
        // The card view rotates in for 200 ms when the animate-card preference is on.
        if (Game.getInstance().getPref_animateCard())
            YoYo.with(Techniques.RotateIn).duration(200).playOn(layout_card_view);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open preview, and otherwise toggles the options menu.
        // super.onBackPressed is never called, so back never leaves this screen.
        if (layout_card_preview.getVisibility() == View.VISIBLE) {
            Game.getInstance().hideCardPreview(layout_card_preview);
            showUseButton(View.GONE);
            showBackButton(View.GONE);
        } else {
            if (optionsMenuOpen) {
                closeOptionsMenu();
            } else {
                openOptionsMenu();
            }
        }
    }

    //region AdapterClass

    public class TraitsAdapter extends BaseAdapter {

        private Context context;

        class ViewHolder {
            ImageView trait;
        }

        public TraitsAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return traits.size();
        }

        @Override
        public Object getItem(int position) {
            return traits.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the ID; the grid has no stable IDs across refreshes.
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            ViewHolder holder;
            // A new cell is inflated into the grid without attaching it, and its holder is stored
            // in the tag; recycled cells reuse their holder.
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.grid_trait, parent, false);
                // configure view holder
                holder = new ViewHolder();
                holder.trait = view.findViewById(R.id.imageView_card);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            Picasso.with(getApplicationContext()).load(traits.get(position).getImg()).placeholder(R.drawable.cardback).into(holder.trait);

            // Set on every bind, so a recycled cell opens the card at its current position.
            holder.trait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lastShownCard = traits.get(position);
                    Card card = lastShownCard;
                    // fill the card preview
                    Picasso.with(getApplicationContext()).load(card.getImg()).placeholder(R.drawable.cardback).into(imageView_card_preview);
                    textView_card_name_preview.setText(card.getName());
                    textView_card_description_preview.setText(card.getDescription());
                    textView_card_expansion_preview.setText(getString(R.string.expansion) + ": " + card.getExpansionName());
                    textView_card_group_preview.setText(getString(R.string.group) + ": " + card.getGroupName());
                    Game.getInstance().showCardPreview(layout_card_preview);
                    showBackButton(View.VISIBLE);
                    // Only advantage cards get a use button; traits are preview-only.
                    if (lastShownCard.getGroupID() == Game.GROUP_ADVANTAGE) {
                        showUseButton(View.VISIBLE);
                    }
                    // Replaced on each preview; any touch on the preview closes it together with
                    // both buttons.
                    layout_card_preview.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            Game.getInstance().hideCardPreview(layout_card_preview);
                            showUseButton(View.GONE);
                            showBackButton(View.GONE);
                            return true;
                        }
                    });
                }
            });
            return view;
        }
    }
    //endregion

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // ADD_PLAYER_REQUEST is the add-player screen. Any other result is passed to the current card,
        // and the screen is redrawn.
        if (requestCode == Game.ADD_PLAYER_REQUEST) {
            if (resultCode == RESULT_OK) {
                String playerName = data.getStringExtra(Game.INTENT_EXTRA_NEW_PLAYER_NAME);
                Player player = new Player(playerName);
                // The new player is appended to Game's player list and the list is set back on
                // Game. The view is not redrawn here.
                ArrayList<Player> players = Game.getInstance().getPlayers();
                players.add(player);
                Game.getInstance().setPlayers(players);
            }
        } else {
            // Every other request code is forwarded to the current card, so that path needs a
            // current card to exist.
            Card card = Game.getInstance().getCurrentCard();
            card.onActivityResult(requestCode, resultCode, data);
            showTurn();
        }
    }
}
