/*
 * Binds the header_add_player layout, which holds a text field for a new player's name, a clear
 * button, a spacer and a hint text view. inflate builds the tree, and bind fetches the four views
 * in that order, stopping at the first one that is absent and naming it in a NullPointerException.
 * The RelativeLayout root is exposed only through getRoot(). Since the constructor is private, a
 * binding exists only when all four views were found.
 */
package de.aldera.boozeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aldera.boozeup.R;

public final class HeaderAddPlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editTextNewPlayerName;

  @NonNull
  public final ImageButton imageButtonClearFilter;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView textViewHint;

  private HeaderAddPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editTextNewPlayerName, @NonNull ImageButton imageButtonClearFilter,
      @NonNull Space space, @NonNull TextView textViewHint) {
    this.rootView = rootView;
    this.editTextNewPlayerName = editTextNewPlayerName;
    this.imageButtonClearFilter = imageButtonClearFilter;
    this.space = space;
    this.textViewHint = textViewHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderAddPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderAddPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means inflate returns the header's own root even when a parent is supplied;
    // the parent then only contributes layout params.
    View root = inflater.inflate(R.layout.header_add_player, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderAddPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.editText_new_player_name;
      EditText editTextNewPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (editTextNewPlayerName == null) {
        break missingId;
      }

      // The same ID is used in the card-selection screen layout; because the search is limited to
      // rootView's descendants, each binding gets its own button.
      id = R.id.imageButton_clear_filter;
      ImageButton imageButtonClearFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClearFilter == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.textView_hint;
      TextView textViewHint = ViewBindings.findChildViewById(rootView, id);
      if (textViewHint == null) {
        break missingId;
      }

      // The root is cast last, so a non-RelativeLayout root throws ClassCastException only after
      // all four lookups have passed.
      return new HeaderAddPlayerBinding((RelativeLayout) rootView, editTextNewPlayerName,
          imageButtonClearFilter, space, textViewHint);
    }
    // For example, if the name field and button are found but space is missing, id holds space and
    // textView_hint is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
