/*
 * Binds the activity_main layout to typed fields: a background image and logo, seven image
 * buttons, a floating container, two scroll views of options and two table rows for continuing or
 * loading a game. Every one of these views is required. Both inflate overloads end in bind, which
 * resolves each view in field order and builds the instance only after all fourteen lookups
 * succeed, so no field of a built instance is null. The FrameLayout root is held as the private
 * root behind getRoot() and again as mainLayout.
 */
package de.aldera.boozeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aldera.boozeup.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Same object as mainLayout; this is what getRoot() returns.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageButton buttonContinueGame;

  @NonNull
  public final ImageButton buttonLoadGame;

  @NonNull
  public final ImageButton buttonMore;

  @NonNull
  public final ImageButton buttonNewGame;

  @NonNull
  public final ImageButton buttonPlay;

  @NonNull
  public final ImageButton buttonQuit;

  @NonNull
  public final ImageButton buttonSettings;

  @NonNull
  public final RelativeLayout fab;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final ImageView mainLogoFont;

  @NonNull
  public final ScrollView moreOptionsView;

  @NonNull
  public final ScrollView playOptionsView;

  @NonNull
  public final TableRow rowContinueGame;

  @NonNull
  public final TableRow rowLoadGame;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull ImageView backgroundImage,
      @NonNull ImageButton buttonContinueGame, @NonNull ImageButton buttonLoadGame,
      @NonNull ImageButton buttonMore, @NonNull ImageButton buttonNewGame,
      @NonNull ImageButton buttonPlay, @NonNull ImageButton buttonQuit,
      @NonNull ImageButton buttonSettings, @NonNull RelativeLayout fab,
      @NonNull FrameLayout mainLayout, @NonNull ImageView mainLogoFont,
      @NonNull ScrollView moreOptionsView, @NonNull ScrollView playOptionsView,
      @NonNull TableRow rowContinueGame, @NonNull TableRow rowLoadGame) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.buttonContinueGame = buttonContinueGame;
    this.buttonLoadGame = buttonLoadGame;
    this.buttonMore = buttonMore;
    this.buttonNewGame = buttonNewGame;
    this.buttonPlay = buttonPlay;
    this.buttonQuit = buttonQuit;
    this.buttonSettings = buttonSettings;
    this.fab = fab;
    this.mainLayout = mainLayout;
    this.mainLogoFont = mainLogoFont;
    this.moreOptionsView = moreOptionsView;
    this.playOptionsView = playOptionsView;
    this.rowContinueGame = rowContinueGame;
    this.rowLoadGame = rowLoadGame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the view that bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches by itself, so the returned view is the layout root that bind
    // expects; a requested attach is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Only taken when the caller asked to attach; parent then holds the root as a child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error below.
    int id;
    missingId: {
      // Lookups follow field order, so with several views missing the message names the earliest,
      // e.g. backgroundImage before button_quit.
      id = R.id.backgroundImage;
      // findChildViewById looks only at descendants of rootView, never at rootView itself.
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.button_continue_game;
      ImageButton buttonContinueGame = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueGame == null) {
        break missingId;
      }

      id = R.id.button_load_game;
      ImageButton buttonLoadGame = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoadGame == null) {
        break missingId;
      }

      id = R.id.button_more;
      ImageButton buttonMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonMore == null) {
        break missingId;
      }

      id = R.id.button_new_game;
      ImageButton buttonNewGame = ViewBindings.findChildViewById(rootView, id);
      if (buttonNewGame == null) {
        break missingId;
      }

      id = R.id.button_play;
      ImageButton buttonPlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlay == null) {
        break missingId;
      }

      id = R.id.button_quit;
      ImageButton buttonQuit = ViewBindings.findChildViewById(rootView, id);
      if (buttonQuit == null) {
        break missingId;
      }

      id = R.id.button_settings;
      ImageButton buttonSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettings == null) {
        break missingId;
      }

      id = R.id.fab;
      RelativeLayout fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root of another type throws ClassCastException
      // before the remaining lookups run.
      FrameLayout mainLayout = (FrameLayout) rootView;

      id = R.id.main_logo_font;
      ImageView mainLogoFont = ViewBindings.findChildViewById(rootView, id);
      if (mainLogoFont == null) {
        break missingId;
      }

      id = R.id.more_options_view;
      ScrollView moreOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionsView == null) {
        break missingId;
      }

      id = R.id.play_options_view;
      ScrollView playOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (playOptionsView == null) {
        break missingId;
      }

      // The two table rows are required as well; a layout without them fails here even if every
      // button was found.
      id = R.id.row_continue_game;
      TableRow rowContinueGame = ViewBindings.findChildViewById(rootView, id);
      if (rowContinueGame == null) {
        break missingId;
      }

      id = R.id.row_load_game;
      TableRow rowLoadGame = ViewBindings.findChildViewById(rootView, id);
      if (rowLoadGame == null) {
        break missingId;
      }

      // Only reached when all fourteen lookups returned a view.
      return new ActivityMainBinding((FrameLayout) rootView, backgroundImage, buttonContinueGame,
          buttonLoadGame, buttonMore, buttonNewGame, buttonPlay, buttonQuit, buttonSettings, fab,
          mainLayout, mainLogoFont, moreOptionsView, playOptionsView, rowContinueGame, rowLoadGame);
    }
    // The message names the resource as "package:id/entry", e.g.
    // "de.aldera.boozeup:id/row_load_game".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
