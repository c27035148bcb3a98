/*
 * Wraps the player-settings header layout so callers reach its name field, turn spinner, pause
 * toggle, trait text and pause box as typed fields instead of repeated view lookups. Both inflate
 * methods build the layout and pass its root to bind. bind resolves each child by id and throws at
 * the first one missing, so any instance it returns holds five non-null children. The root comes
 * back through getRoot for adding to a window or container.
 */
package de.aldera.boozeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aldera.boozeup.R;

public final class HeaderPlayerSettingsBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot, typed as RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editTextPlayerName;

  @NonNull
  public final RelativeLayout pauseMissTurnBox;

  @NonNull
  public final Spinner spinnerTurns;

  @NonNull
  public final TextView textViewActiveTraits;

  @NonNull
  public final ToggleButton toggleButtonPause;

  private HeaderPlayerSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editTextPlayerName, @NonNull RelativeLayout pauseMissTurnBox,
      @NonNull Spinner spinnerTurns, @NonNull TextView textViewActiveTraits,
      @NonNull ToggleButton toggleButtonPause) {
    this.rootView = rootView;
    this.editTextPlayerName = editTextPlayerName;
    this.pauseMissTurnBox = pauseMissTurnBox;
    this.spinnerTurns = spinnerTurns;
    this.textViewActiveTraits = textViewActiveTraits;
    this.toggleButtonPause = toggleButtonPause;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderPlayerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPlayerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout parameters that suit it, and
    // the attaching is left to the next step. Passing true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.header_player_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPlayerSettingsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first missing view in lookup
    // order. If both the spinner and the toggle were absent, only the spinner would be reported.
    int id;
    missingId: {
      id = R.id.editText_player_name;
      EditText editTextPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (editTextPlayerName == null) {
        break missingId;
      }

      id = R.id.pause_missTurn_box;
      RelativeLayout pauseMissTurnBox = ViewBindings.findChildViewById(rootView, id);
      if (pauseMissTurnBox == null) {
        break missingId;
      }

      id = R.id.spinner_turns;
      Spinner spinnerTurns = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTurns == null) {
        break missingId;
      }

      id = R.id.textView_active_traits;
      TextView textViewActiveTraits = ViewBindings.findChildViewById(rootView, id);
      if (textViewActiveTraits == null) {
        break missingId;
      }

      id = R.id.toggleButton_pause;
      ToggleButton toggleButtonPause = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonPause == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new HeaderPlayerSettingsBinding((RelativeLayout) rootView, editTextPlayerName,
          pauseMissTurnBox, spinnerTurns, textViewActiveTraits, toggleButtonPause);
    }
    // Reached only through a break; the resource name turns the numeric id into a readable entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
