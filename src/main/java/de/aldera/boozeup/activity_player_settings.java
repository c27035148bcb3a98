/*
 * Edits one player, either of the running game or of the list being set up, chosen by the intent's
 * REQUEST_PLAYERLIST extra and found by its REQUEST_PLAYERNAME extra. The header above the card
 * list writes pause and turns to miss to the Player as soon as they change, while the name is
 * applied only by the add button, which also closes the screen. Tapping a held card fills the
 * preview panel and records it in lastShownCard. The delete and use buttons act on that card, then
 * refreshCards rebuilds the list from the player.
 */
package de.aldera.boozeup;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import de.aldera.boozeup.databinding.ActivityPlayerSettingsBinding;
import de.aldera.boozeup.databinding.CardPreviewBinding;
import de.aldera.boozeup.databinding.HeaderPlayerSettingsBinding;
import de.aldera.boozeup.databinding.RowShowPlayerTraitsBinding;

/**
 * Settings of one player, found by name in the list the intent names ("newPlayers" or "players"):
 * name, pause, turns to miss, and the trait and advantage cards the player holds.
 */
public class activity_player_settings extends Activity {
    ActivityPlayerSettingsBinding binding;
    HeaderPlayerSettingsBinding header;
    CardPreviewBinding preview;
    ArrayList<Player> playerList;
    Player player;
    /**
     * Trait cards first, then advantage cards, as rebuilt by refreshCards; the adapter and the
     * click handler read this field on every call, so assigning a new list is enough for both to
     * see it.
     */
    ArrayList<Card> cards = new ArrayList<>();
    /**
     * Set by showPreview and read by the delete and use buttons, so those buttons act on whichever
     * card was previewed most recently.
     */
    Card lastShownCard;
    private CardsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlayerSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        preview = CardPreviewBinding.bind(binding.getRoot().findViewById(R.id.layout_card_preview));
        // Card.getGroupName and getExpansionName read their strings through the game's context, so
        // this has to run before any card is previewed.
        Game.getInstance().setContext(this);

        if (Game.DESTINATION_NEW_PLAYERS.equals(getIntent().getStringExtra(Game.REQUEST_PLAYERLIST))) {
            playerList = Game.getInstance().getNewPlayers();
        } else {
            playerList = Game.getInstance().getPlayers();
        }
        // An unknown name finishes the screen at once; the return keeps the rest of onCreate from
        // using a null player.
        player = Game.findPlayer(playerList, getIntent().getStringExtra(Game.REQUEST_PLAYERNAME));
        if (player == null) {
            finish();
            return;
        }
        setTitle(player.getName());

        header = HeaderPlayerSettingsBinding.inflate(getLayoutInflater(), binding.listViewTraits, false);
        header.editTextPlayerName.setText(player.getName());
        header.toggleButtonPause.setChecked(player.isPaused());
        header.toggleButtonPause.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                player.setPaused(isChecked);
            }
        });
        header.spinnerTurns.setAdapter(activity_players.newTurnsAdapter(this));
        // The spinner's positions are the numbers 0 to MAX_TURNS_TO_MISS, so the count itself is
        // the position; a count above the maximum, say 12, shows as 10.
        header.spinnerTurns.setSelection(Math.min(player.getTurnsToMiss(), activity_players.MAX_TURNS_TO_MISS), false);
        header.spinnerTurns.setOnItemSelectedListener(new activity_players.TurnsListener(player));
        // Added as not selectable, the header takes list position 0 and shifts every card row down
        // by one.
        binding.listViewTraits.addHeaderView(header.getRoot(), null, false);

        // The adapter has to be set before refreshCards, which calls notifyDataSetChanged on it.
        adapter = new CardsAdapter();
        binding.listViewTraits.setAdapter(adapter);
        binding.listViewTraits.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The header takes position 0.
                showPreview(cards.get(position - binding.listViewTraits.getHeaderViewsCount()));
            }
        });
        refreshCards();

        // Only this button commits the edited name; pause and turns are already stored on the
        // player.
        binding.buttonAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyName();
            }
        });
        binding.buttonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePreview();
            }
        });
        binding.buttonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player keeps traits and advantages in separate lists, so the card's group
                // decides which list loses the id.
                if (lastShownCard.getGroupID() == Game.GROUP_ADVANTAGE) {
                    player.removeAdvantage(lastShownCard.getId());
                } else {
                    player.removeTrait(lastShownCard.getId());
                }
                hidePreview();
                refreshCards();
            }
        });
        binding.buttonUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action's result is not checked; the list is rebuilt either way, so an
                // advantage the action removed drops out of it.
                lastShownCard.advantageAction(activity_player_settings.this, player);
                hidePreview();
                refreshCards();
            }
        });
    }

    /**
     * A blank name is ignored; a name another player of the same list has is refused.
     */
    private void applyName() {
        // Trimmed first, so "  Ben " is stored as "Ben" and a name of only spaces counts as blank.
        String name = header.editTextPlayerName.getText().toString().trim();
        if (name.isEmpty()) {
            return;
        }
        Player other = Game.findPlayer(playerList, name);
        // Compared by reference, so keeping the player's own name passes the check and just closes
        // the screen.
        if (other != null && other != player) {
            Toast.makeText(this, name + " " + getString(R.string.already_exists), Toast.LENGTH_SHORT).show();
            return;
        }
        player.setName(name);
        finish();
    }

    private void refreshCards() {
        // Traits come before advantages, so with two traits and one advantage, rows 0 and 1 are
        // the traits and row 2 is the advantage.
        cards = player.getTraitCards();
        cards.addAll(player.getAdvantageCards());
        adapter.notifyDataSetChanged();
    }

    /**
     * Called only from row clicks, so lastShownCard always holds a card taken from the list as
     * last built.
     */
    private void showPreview(Card card) {
        lastShownCard = card;
        Picasso.with(getApplicationContext()).load(card.getImg()).placeholder(R.drawable.cardback).into(preview.imageViewCardPreview);
        preview.textViewCardNamePreview.setText(card.getName());
        preview.textViewCardDescriptionPreview.setText(card.getDescription());
        preview.textViewCardExpansionPreview.setText(getString(R.string.expansion) + ": " + card.getExpansionName());
        preview.textViewCardGroupPreview.setText(getString(R.string.group) + ": " + card.getGroupName());
        Game.getInstance().showCardPreview(preview.getRoot());
        Game.getInstance().showFAB(binding.fabPreview, View.VISIBLE);
        // The use button is shown only for advantage cards, the only kind whose advantageAction
        // this screen calls.
        Game.getInstance().showFAB(binding.buttonUse, card.getGroupID() == Game.GROUP_ADVANTAGE ? View.VISIBLE : View.GONE);
    }

    private void hidePreview() {
        Game.getInstance().hideCardPreview(preview.getRoot());
        Game.getInstance().showFAB(binding.fabPreview, View.GONE);
    }

    private class CardsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return cards.size();
        }

        @Override
        public Object getItem(int position) {
            return cards.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, since the list is rebuilt from the player on every refresh.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is bound again rather than inflated, and each of its fields is then
            // overwritten for this position's card.
            RowShowPlayerTraitsBinding row = convertView == null
                    ? RowShowPlayerTraitsBinding.inflate(getLayoutInflater(), parent, false)
                    : RowShowPlayerTraitsBinding.bind(convertView);
            Card card = cards.get(position);
            Picasso.with(getApplicationContext()).load(card.getImg()).placeholder(R.drawable.cardback).into(row.imageViewCard);
            row.textViewCardName.setText(card.getName());
            row.textViewCardDescription.setText(card.getDescription());
            return row.getRoot();
        }
    }
}
