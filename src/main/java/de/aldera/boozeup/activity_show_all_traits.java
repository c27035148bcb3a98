/*
 * Shows trait cards in a list, with a preview panel and an optional steal action. The intent's
 * REQUEST_TYPE extra picks the mode. Steal mode lists the stealable traits and can return a chosen
 * card id, show-stealable mode lists the same cards read-only, and without the extra all trait
 * cards are shown. Tapping a row fills the preview, records the card's id and shows the back
 * button. In steal mode it also shows the steal button when the card is owned by someone other
 * than the current player. returnIntent(View) sends the recorded id back with RESULT_OK. The
 * preview closes on a touch, on the close handler or on Back.
 */
package de.aldera.boozeup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class activity_show_all_traits extends Activity {

    /**
     * True only in steal mode. It decides whether a tapped card can offer the steal button.
     */
    boolean returnIntent = false;
    /**
     * Id of the most recently tapped card, or 0 before any tap. returnIntent(View) sends this
     * value.
     */
    int lastViewedCardID = 0;
    @BindView(R.id.listView_traits)
    ListView listView;
    @BindView(R.id.layout_card_preview)
    View layout_card_preview;
    @BindView(R.id.textView_card_name_preview)
    TextView textView_card_name_preview;
    @BindView(R.id.imageView_card_preview)
    ImageView imageView_card_preview;
    @BindView(R.id.textView_card_description_preview)
    TextView textView_card_description_preview;
    @BindView(R.id.textView_card_expansion_preview)
    TextView textView_card_expansion_preview;
    @BindView(R.id.textView_card_group_preview)
    TextView textView_card_group_preview;
    @BindView(R.id.button_back)
    ImageButton button_back;
    @BindView(R.id.button_steal)
    Button button_steal;
    Filter filter;
    SharedPreferences sharedPref;
    private TraitsListAdapter adapter;
    private ArrayList<Card> traits;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_all_traits);

        ButterKnife.bind(this);

        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        String request = getIntent().getStringExtra(Game.REQUEST_TYPE);
        // Both request types load the same stealable list. They differ only in the title and in
        // whether stealing is offered.
        if (request != null) {
            if (request.equals(Game.REQUEST_STEALTRAIT)) {
                returnIntent = true;
                setTitle(getString(R.string.steal_trait));
                traits = Game.getInstance().getStealableTraitCardsList();
            }
            if (request.equals(Game.REQUEST_SHOWSTEALABLETRAITS)) {
                returnIntent = false;
                setTitle(getString(R.string.stealable_traits));
                traits = Game.getInstance().getStealableTraitCardsList();

            }
        } else {
            returnIntent = false;
            traits = Game.getInstance().getTraitCardsList();

        }
        adapter = new TraitsListAdapter(this);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {

                // The list has no header, so the click position indexes traits directly.
                Card card = traits.get(position);
                lastViewedCardID = card.getId();

                // Picasso loads the card image into the preview, showing the card back until the
                // image arrives.
                Picasso.with(getApplicationContext()).load(card.getImg()).placeholder(R.drawable.cardback).into(imageView_card_preview);
                textView_card_name_preview.setText(card.getName());
                textView_card_description_preview.setText(card.getDescription());
                textView_card_expansion_preview.setText(getString(R.string.expansion) + ": " + card.getExpansionName());
                textView_card_group_preview.setText(getString(R.string.group) + ": " + card.getGroupName());

                if (returnIntent) {
                    // The steal button appears only if the trait has an owner and that owner is
                    // not the current player object. An unowned trait, or one the current player
                    // owns, leaves it hidden.
                    Player traitOwner = Game.getInstance().getTraitOwner(traits.get(position).getId());
                    if (traitOwner != null && traitOwner != Game.getInstance().getCurrentPlayer()) {
                        showStealButton(View.VISIBLE);
                    } else {
                        showStealButton(View.GONE);
                    }
                } else {
                    showStealButton(View.GONE);
                }

                Game.getInstance().showCardPreview(layout_card_preview);
                showBackButton(View.VISIBLE);

                // A new listener is set on every tap. Any touch on the preview hides it together
                // with both buttons and consumes the event.
                layout_card_preview.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        Game.getInstance().hideCardPreview(layout_card_preview);
                        showStealButton(View.GONE);
                        showBackButton(View.GONE);
                        return true;
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // These animation settings are read again on every resume, so changes made in the settings
        // screen take effect on return. Both default to true.
        Game.getInstance().setPref_animateButtons(sharedPref.getBoolean(getString(R.string.pref_key_animate_buttons), true));
        Game.getInstance().setPref_animate_card_preview(sharedPref.getBoolean(getString(R.string.pref_key_animate_card_preview), true));

    }

    /**
     * Public with a View parameter so it can serve as a layout click handler. It does the same
     * hiding as a touch on the preview.
     */
    public void onCloseButtonClick(View view) {
        Game.getInstance().hideCardPreview(layout_card_preview);
        showStealButton(View.GONE);
        showBackButton(View.GONE);
    }

    private void showStealButton(int visibility) {
        // Both buttons are shown or hidden through Game.showFAB, which receives the target
        // visibility.
        Game.getInstance().showFAB(button_steal, visibility);
    }

    private void showBackButton(int visibility) {
        Game.getInstance().showFAB(button_back, visibility);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_show_all_traits, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Up navigates to the parent activity through NavUtils.
            NavUtils.navigateUpFromSameTask(this);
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
        // method is ignored. Other reflection errors are rethrown as RuntimeException.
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

    /**
     * Returns lastViewedCardID under the extra key "traitCardID" with RESULT_OK, then closes. If
     * no row was tapped, the value sent is 0.
     */
    public void returnIntent(View view) {
        Intent intent = new Intent();
        intent.putExtra("traitCardID", lastViewedCardID);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open preview, and leaves the activity only when no preview is
        // visible.
        if (layout_card_preview.getVisibility() == View.VISIBLE) {
            Game.getInstance().hideCardPreview(layout_card_preview);
            showStealButton(View.GONE);
            showBackButton(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Does not override getCount, so the row count comes from the list passed to the ArrayAdapter
     * constructor, which is traits. Rows are recycled through a ViewHolder kept in the tag.
     */
    public class TraitsListAdapter extends ArrayAdapter<Card> {
        private final Context context;

        public TraitsListAdapter(Context context) {
            super(context, R.layout.row_show_all_traits, traits);
            this.context = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.row_show_all_traits, null);

                final ViewHolder viewHolder = new ViewHolder();
                viewHolder.card_image = convertView.findViewById(R.id.imageView_card);
                viewHolder.card_name = convertView.findViewById(R.id.textView_card_name);
                viewHolder.card_owner = convertView.findViewById(R.id.textView_card_owner);
                viewHolder.card_description = convertView.findViewById(R.id.textView_card_description);
                convertView.setTag(viewHolder);
            }

            ViewHolder holder = (ViewHolder) convertView.getTag();
            holder.card_name.setText(traits.get(position).getName());

            // The owner column shows the not_in_game text in white when the trait has no owner.
            // Otherwise it shows the owner's name in the light orange color, resolved through
            // Game's stored context.
            Player traitOwner = Game.getInstance().getTraitOwner(traits.get(position).getId());
            if (traitOwner == null) {
                holder.card_owner.setText(R.string.not_in_game);
                holder.card_owner.setTextColor(Color.WHITE);
            } else {
                holder.card_owner.setText(traitOwner.getName());
                holder.card_owner.setTextColor(ContextCompat.getColor(Game.getInstance().getContext(), R.color.BoozeUp_lightorange));

            }
            holder.card_description.setText(traits.get(position).getDescription());
            // Each row loads its card image through Picasso with the card back as the placeholder.
            Picasso.with(getApplicationContext()).load(traits.get(position).getImg()).placeholder(R.drawable.cardback).into(holder.card_image);

            return convertView;
        }

        class ViewHolder {
            public ImageView card_image;
            public TextView card_name;
            public TextView card_owner;
            public TextView card_description;
        }
    }
}
