package de.aldera.boozeup;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Main menu with two hidden option panels. At most one panel is open at a time: opening one closes
 * the other.
 */
public class activity_main extends Activity {
    @BindView(R.id.more_options_view) ScrollView more_options_view;
    @BindView(R.id.play_options_view) ScrollView play_options_view;
    @BindView(R.id.row_continue_game) TableRow row_continue_game;
    @BindView(R.id.main_logo_font) ImageView main_logo_font;
    @BindView(R.id.backgroundImage) ImageView backgroundImage;

    SharedPreferences sharedPref;
    PhotoViewAttacher mAttacher;

    boolean moreOptionsShown;
    boolean playOptionsShown;

    boolean pref_animateButtons;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        ButterKnife.bind(this);

        // load SharedPreferences
        sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        // set context
        Game.getInstance().setContext(this);

        // load preferences defaults only once to not override changed preferences of user
        PreferenceManager.setDefaultValues(this, R.xml.pref_cards, false);
        PreferenceManager.setDefaultValues(this, R.xml.pref_game, false);
        PreferenceManager.setDefaultValues(this, R.xml.pref_players, false);

        // set background image
        Picasso.with(getApplicationContext()).load(R.drawable.main_menu_background).fit().centerCrop().into(backgroundImage);

        // set logo font image
        Picasso.with(getApplicationContext()).load(R.drawable.main_logo_font).into(main_logo_font);

        // make background image zoomable
        mAttacher = new PhotoViewAttacher(backgroundImage);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // refresh visibility of hidden views
        moreOptionsShown = (more_options_view.getVisibility() == View.VISIBLE);
        playOptionsShown = (play_options_view.getVisibility() == View.VISIBLE);

        // refresh scrolling of hidden options
        scrollDownOptionsMenu(more_options_view);
        scrollDownOptionsMenu(play_options_view);

        // refresh row visibility of the continue-game button
        if (Game.getInstance().isLastGameAvailable()) {
            // enable visibility
            row_continue_game.setVisibility(View.VISIBLE);
        } else {
            row_continue_game.setVisibility(View.GONE);
        }

        // refresh animation button preference
        pref_animateButtons = sharedPref.getBoolean(getString(R.string.pref_key_animate_buttons), true);
    }

    private void scrollDownOptionsMenu(final ScrollView view) {
        if (view.getVisibility() == View.VISIBLE) {
            // Posted so the scroll runs after layout, once the content height is known.
            view.post(new Runnable() {
                @Override
                public void run() {
                    // Hidden menu is shown, so scroll downwards
                    view.fullScroll(View.FOCUS_DOWN);
                }
            });
        }
    }

    public void newGame(final View view) {
        Intent thisIntent = new Intent(this, activity_choose_players.class);
        startActivity(thisIntent);
    }

    public void continueGame(View view) {
        Intent thisIntent = new Intent(this, activity_game.class);
        startActivity(thisIntent);
    }

    public void loadGame(View view) {
        // open the list of saved games
        Intent thisIntent = new Intent(this, activity_load.class);
        startActivity(thisIntent);
    }

    public void settings(View view) {
        Intent thisIntent = new Intent(this, activity_settings.class);
        startActivity(thisIntent);
    }

    public void quit(View view) {
        Toast.makeText(this, getString(R.string.toast_game_quit), Toast.LENGTH_SHORT).show();
        // Closes this activity and every activity below it in the same task.
        finishAffinity();
    }


    public void toggle_more_options(View view) {
        toggle_options_helper(more_options_view, true);
    }
    public void toggle_play_options(View view) {
        toggle_options_helper(play_options_view, true);
    }

    /**
     * toggleOthers is true for taps. The recursive call passes false, so closing the other panel
     * does not toggle this one back.
     */
    private void toggle_options_helper(ScrollView thisView, boolean toggleOthers) {
        boolean showView;
        boolean otherShown;
        int visible;
        ScrollView otherView;

        // Any view that is not more_options_view is treated as play_options_view.
        if (thisView == more_options_view) {
            moreOptionsShown = !moreOptionsShown;
            showView = moreOptionsShown;
            otherShown = playOptionsShown;
            otherView = play_options_view;
        } else {
            playOptionsShown = !playOptionsShown;
            showView = playOptionsShown;
            otherShown = moreOptionsShown;
            otherView = more_options_view;
        }

        if (showView)
            visible = View.VISIBLE;
        else
            visible = View.GONE;

        // set visibility of this view
        if (pref_animateButtons) {
            if (visible == View.VISIBLE) {
                thisView.setVisibility(visible);
                // Alpha is reset to 1 because hiding faded it to 0.
                thisView.animate().alpha(1.0f).setDuration(250);
            } else {
                final int state = visible;

                Runnable endingActivity = new Runnable() {
                    @Override
                    public void run() {
                        // set the visibility after animation is done,
                        // because otherwise it would disappear too early
                        // and not fade out asthetically pleasing.
                        thisView.setVisibility(state);
                    }
                };
                thisView.animate().alpha(0.0f).setDuration(250).withEndAction(endingActivity);
            }
        } else {
            thisView.setVisibility(visible);
            if (visible == View.VISIBLE) {
                // make sure, that the background view is again faded in after being faded out too.
                thisView.animate().alpha(1.0f).setDuration(0);
            }
        }

        // when the other menu is shown, toggle it too,
        // except we are in the recursive call, to toggle the "other" view.
        if (toggleOthers && otherShown) {
            // Closes the other panel, so at most one panel stays open.
            toggle_options_helper(otherView, false);
        }

        // scroll down hidden options when shown
        scrollDownOptionsMenu(thisView);
    }



    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * When back-button is pressed in the main menu, the game will be quit.
     */
    public void onBackPressed() {
        // quit does not use its view argument, so null is fine.
        quit(null);
    }
}
