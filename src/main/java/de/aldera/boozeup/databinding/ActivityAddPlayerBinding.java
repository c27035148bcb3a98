/*
 * Wraps the inflated activity_add_player layout as typed, non-null references to its add button,
 * floating container, drag-sort player list and inner layout. Callers either inflate the layout
 * through one of the inflate overloads or pass an existing view tree to bind, and both paths end
 * in bind. bind looks each view up once and builds the instance through the private constructor.
 * The root view doubles as mainLayout, so getRoot() and mainLayout return the same FrameLayout.
 */
package de.aldera.boozeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aldera.boozeup.DragSortListView;
import de.aldera.boozeup.R;

public final class ActivityAddPlayerBinding implements ViewBinding {
  /**
   * Holds the same object as the public mainLayout field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton buttonAdd;

  @NonNull
  public final RelativeLayout fab;

  @NonNull
  public final DragSortListView listViewNewPlayers;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final RelativeLayout myLayout;

  private ActivityAddPlayerBinding(@NonNull FrameLayout rootView, @NonNull ImageButton buttonAdd,
      @NonNull RelativeLayout fab, @NonNull DragSortListView listViewNewPlayers,
      @NonNull FrameLayout mainLayout, @NonNull RelativeLayout myLayout) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.fab = fab;
    this.listViewNewPlayers = listViewNewPlayers;
    this.mainLayout = mainLayout;
    this.myLayout = myLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params, and attaching is done by hand below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPlayerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error below.
    int id;
    missingId: {
      // Lookups follow field order, so when several views are missing the error names the earliest
      // one.
      id = R.id.button_add;
      ImageButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.fab;
      RelativeLayout fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.listView_newPlayers;
      DragSortListView listViewNewPlayers = ViewBindings.findChildViewById(rootView, id);
      if (listViewNewPlayers == null) {
        break missingId;
      }

      // The root itself is the main layout; the cast fails with ClassCastException if the bound
      // view is not a FrameLayout.
      FrameLayout mainLayout = (FrameLayout) rootView;

      id = R.id.my_layout;
      RelativeLayout myLayout = ViewBindings.findChildViewById(rootView, id);
      if (myLayout == null) {
        break missingId;
      }

      return new ActivityAddPlayerBinding((FrameLayout) rootView, buttonAdd, fab,
          listViewNewPlayers, mainLayout, myLayout);
    }
    // The name has the form "package:id/entry", e.g. "de.aldera.boozeup:id/fab".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
