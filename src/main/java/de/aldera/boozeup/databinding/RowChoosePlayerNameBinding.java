/*
 * Binds a player row with a name text, a drag-handle image and an edit image button under a
 * RelativeLayout root. inflate builds the row and passes it to bind, which resolves the three
 * children by id. bind throws at the first missing child, so a returned binding has all three set.
 * The name view uses the TextView_player_name id, the same id as in RowAddPlayerNameBinding.
 */
package de.aldera.boozeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aldera.boozeup.R;

public final class RowChoosePlayerNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView TextViewPlayerName;

  /**
   * Resolved as an ImageView, so the view carrying the drag_handler id must be an ImageView or a
   * subclass of it.
   */
  @NonNull
  public final ImageView dragHandler;

  @NonNull
  public final ImageButton imageButtonEdit;

  private RowChoosePlayerNameBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView TextViewPlayerName, @NonNull ImageView dragHandler,
      @NonNull ImageButton imageButtonEdit) {
    this.rootView = rootView;
    this.TextViewPlayerName = TextViewPlayerName;
    this.dragHandler = dragHandler;
    this.imageButtonEdit = imageButtonEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChoosePlayerNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChoosePlayerNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root suitable layout parameters, while attaching waits for the next
    // step. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_choose_player_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChoosePlayerNameBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so if the edit button alone is missing, the error names
    // imageButton_edit.
    int id;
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

      // The row's top element must be a RelativeLayout or this cast throws ClassCastException.
      return new RowChoosePlayerNameBinding((RelativeLayout) rootView, TextViewPlayerName,
          dragHandler, imageButtonEdit);
    }
    // The resource name replaces the numeric id in the message so the missing view can be found in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
