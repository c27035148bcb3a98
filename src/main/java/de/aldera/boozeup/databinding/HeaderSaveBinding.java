/*
 * Gives typed access to the save header's name field, spacer and hint text under a RelativeLayout
 * root. inflate builds the layout and hands it to bind, which checks each of the three children by
 * id. bind throws at the first child that is absent, so any returned instance holds all three.
 */
package de.aldera.boozeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aldera.boozeup.R;

public final class HeaderSaveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editTextSavegameName;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView textViewHint;

  private HeaderSaveBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editTextSavegameName, @NonNull Space space,
      @NonNull TextView textViewHint) {
    this.rootView = rootView;
    this.editTextSavegameName = editTextSavegameName;
    this.space = space;
    this.textViewHint = textViewHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the root takes layout parameters that suit that
    // parent, while the addView below does the attaching. Passing true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.header_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSaveBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that view. The code after
    // the block then reports exactly which view the layout lacks, and only the first one found
    // missing in this order.
    missingId: {
      id = R.id.editText_savegame_name;
      EditText editTextSavegameName = ViewBindings.findChildViewById(rootView, id);
      if (editTextSavegameName == null) {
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

      // The layout's root must be a RelativeLayout for this cast to succeed.
      return new HeaderSaveBinding((RelativeLayout) rootView, editTextSavegameName, space,
          textViewHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
