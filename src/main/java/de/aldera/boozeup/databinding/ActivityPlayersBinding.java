/*
 * Binds the players screen's layout to typed view fields. inflate builds the activity_players view
 * tree, and bind then looks up the add button, the fab and my_layout containers, and the drag-sort
 * player list inside it, stopping at the first one that is absent. The root must be a FrameLayout,
 * and it serves as both getRoot() and mainLayout. The constructor is private, so instances come
 * only from bind, and every field is non-null once one exists.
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

public final class ActivityPlayersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton buttonAdd;

  @NonNull
  public final RelativeLayout fab;

  @NonNull
  public final DragSortListView listViewPlayers;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final RelativeLayout myLayout;

  private ActivityPlayersBinding(@NonNull FrameLayout rootView, @NonNull ImageButton buttonAdd,
      @NonNull RelativeLayout fab, @NonNull DragSortListView listViewPlayers,
      @NonNull FrameLayout mainLayout, @NonNull RelativeLayout myLayout) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.fab = fab;
    this.listViewPlayers = listViewPlayers;
    this.mainLayout = mainLayout;
    this.myLayout = myLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflate with attach true would return the parent
    // instead of the layout root; the parent then only supplies layout params, and the root is
    // added by hand below.
    View root = inflater.inflate(R.layout.activity_players, parent, false);
    if (attachToParent) {
      // parent is @Nullable, so calling with attachToParent true and a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayersBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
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

      id = R.id.listView_players;
      DragSortListView listViewPlayers = ViewBindings.findChildViewById(rootView, id);
      if (listViewPlayers == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only the root's
      // descendants, never the root itself; id is not updated here, so a non-FrameLayout root
      // fails with ClassCastException, not the missing-view message.
      FrameLayout mainLayout = (FrameLayout) rootView;

      id = R.id.my_layout;
      RelativeLayout myLayout = ViewBindings.findChildViewById(rootView, id);
      if (myLayout == null) {
        break missingId;
      }

      return new ActivityPlayersBinding((FrameLayout) rootView, buttonAdd, fab, listViewPlayers,
          mainLayout, myLayout);
    }
    // id still holds the ID of the first lookup that returned null; for example, if button_add is
    // found but fab is not, the message names fab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
