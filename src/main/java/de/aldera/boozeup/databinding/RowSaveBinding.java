/*
 * Binds the two text views of the row_save layout to fields, so a caller can fill a row without
 * looking the views up again. inflate inflates the layout and then calls bind, and bind can also
 * wrap a view that already exists. bind requires both children and a RelativeLayout root, and it
 * throws otherwise.
 */
package de.aldera.boozeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aldera.boozeup.R;

public final class RowSaveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textViewDateName;

  @NonNull
  public final TextView textViewPlayers;

  private RowSaveBinding(@NonNull RelativeLayout rootView, @NonNull TextView textViewDateName,
      @NonNull TextView textViewPlayers) {
    this.rootView = rootView;
    this.textViewDateName = textViewDateName;
    this.textViewPlayers = textViewPlayers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row itself and not the parent; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.row_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSaveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The label gives both lookups one shared exit, with id left at the lookup that failed.
    missingId: {
      id = R.id.textView_date_name;
      TextView textViewDateName = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateName == null) {
        break missingId;
      }

      id = R.id.textView_players;
      TextView textViewPlayers = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlayers == null) {
        break missingId;
      }

      // Only reached when both views were found; the cast fails if the layout's root is not a
      // RelativeLayout.
      return new RowSaveBinding((RelativeLayout) rootView, textViewDateName, textViewPlayers);
    }
    // Example: if textView_date_name is found but textView_players is not, the message names
    // textView_players.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
