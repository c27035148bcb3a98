/*
 * Gives typed access to the five required child views of the row_player layout, so callers look
 * each one up only once. Every instance comes from bind, which either overload of inflate also
 * reaches after inflating the layout. bind checks the children in a fixed order and throws on the
 * first one it cannot find, and the layout's root view must be a RelativeLayout.
 */
package de.aldera.boozeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aldera.boozeup.R;

public final class RowPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView TextViewPlayerName;

  @NonNull
  public final ImageView dragHandler;

  @NonNull
  public final ImageButton imageButtonEdit;

  @NonNull
  public final Spinner spinnerTurns;

  @NonNull
  public final ToggleButton toggleButtonPause;

  /**
   * Private, so every instance passes through bind, which ensures that all five references are
   * non-null.
   */
  private RowPlayerBinding(@NonNull RelativeLayout rootView, @NonNull TextView TextViewPlayerName,
      @NonNull ImageView dragHandler, @NonNull ImageButton imageButtonEdit,
      @NonNull Spinner spinnerTurns, @NonNull ToggleButton toggleButtonPause) {
    this.rootView = rootView;
    this.TextViewPlayerName = TextViewPlayerName;
    this.dragHandler = dragHandler;
    this.imageButtonEdit = imageButtonEdit;
    this.spinnerTurns = spinnerTurns;
    this.toggleButtonPause = toggleButtonPause;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the row's own root and not the parent,
    // though parent still supplies layout params; if attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.row_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPlayerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks out of the labeled block, skipping the constructor, and id still
    // holds the id that failed.
    missingId: {
      id = R.id.TextView_player_name;
      TextView TextViewPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (TextViewPlayerName == null) {
        break missingId;
      }

      id = R.id.drag_handler;
      ImageView dragHandler = ViewBindings.findChildViewById(rootView, id);
      if (dragHandler == null) {
        break missingId;
      }

      id = R.id.imageButton_edit;
      ImageButton imageButtonEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonEdit == null) {
        break missingId;
      }

      id = R.id.spinner_turns;
      Spinner spinnerTurns = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTurns == null) {
        break missingId;
      }

      id = R.id.toggleButton_pause;
      ToggleButton toggleButtonPause = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonPause == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when all five
      // children were found.
      return new RowPlayerBinding((RelativeLayout) rootView, TextViewPlayerName, dragHandler,
          imageButtonEdit, spinnerTurns, toggleButtonPause);
    }
    // Example: if the name and drag handler are found but imageButton_edit is missing, id equals
    // R.id.imageButton_edit and the message ends with its package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
