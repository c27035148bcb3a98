/*
 * Exposes the main menu's five buttons under a LinearLayout root as typed fields. inflate creates
 * the layout and passes its root to bind, which looks each button up by id in a fixed order. bind
 * throws an exception naming the first button it cannot find. A returned binding therefore never
 * holds a null button, and callers can attach click listeners to the fields directly.
 */
package de.aldera.boozeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aldera.boozeup.R;

public final class MainMenuButtonsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, matching the cast in bind, so getRoot returns it without a further
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonContinueGame;

  @NonNull
  public final Button buttonLoadGame;

  @NonNull
  public final Button buttonNewGame;

  @NonNull
  public final Button buttonQuit;

  @NonNull
  public final Button buttonSettings;

  private MainMenuButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonContinueGame, @NonNull Button buttonLoadGame,
      @NonNull Button buttonNewGame, @NonNull Button buttonQuit, @NonNull Button buttonSettings) {
    this.rootView = rootView;
    this.buttonContinueGame = buttonContinueGame;
    this.buttonLoadGame = buttonLoadGame;
    this.buttonNewGame = buttonNewGame;
    this.buttonQuit = buttonQuit;
    this.buttonSettings = buttonSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMenuButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMenuButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens below when requested.
    // Requesting it with a null parent fails at addView.
    View root = inflater.inflate(R.layout.main_menu_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMenuButtonsBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the exception after the block can name the missing
    // button.
    int id;
    // Lookups run in the order continue, load, new, quit, settings. If several buttons are
    // missing, only the first in that order appears in the error.
    missingId: {
      id = R.id.button_continue_game;
      Button buttonContinueGame = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueGame == null) {
        break missingId;
      }

      id = R.id.button_load_game;
      Button buttonLoadGame = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoadGame == null) {
        break missingId;
      }

      id = R.id.button_new_game;
      Button buttonNewGame = ViewBindings.findChildViewById(rootView, id);
      if (buttonNewGame == null) {
        break missingId;
      }

      id = R.id.button_quit;
      Button buttonQuit = ViewBindings.findChildViewById(rootView, id);
      if (buttonQuit == null) {
        break missingId;
      }

      id = R.id.button_settings;
      Button buttonSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettings == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with any other top element throws
      // ClassCastException.
      return new MainMenuButtonsBinding((LinearLayout) rootView, buttonContinueGame, buttonLoadGame,
          buttonNewGame, buttonQuit, buttonSettings);
    }
    // Reached only by a break, never after the successful return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
