/*
 * Gives typed access to the activity_choose_players layout: two image buttons, the container
 * around the next button, a floating container, a drag-sort list and an inner layout, all
 * required. Either inflate overload creates the view tree and hands it to bind, while bind alone
 * serves an already inflated tree. bind resolves every view once, in field order, and only then
 * calls the private constructor, so a built instance never holds a null field. The FrameLayout
 * root is stored twice, as the private root returned by getRoot() and as the public mainLayout.
 */
package de.aldera.boozeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aldera.boozeup.DragSortListView;
import de.aldera.boozeup.R;

public final class ActivityChoosePlayersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton buttonAdd;

  @NonNull
  public final ImageButton buttonNext;

  @NonNull
  public final LinearLayout buttonNextContainer;

  @NonNull
  public final RelativeLayout fab;

  @NonNull
  public final DragSortListView listViewNewPlayers;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final RelativeLayout myLayout;

  private ActivityChoosePlayersBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton buttonAdd, @NonNull ImageButton buttonNext,
      @NonNull LinearLayout buttonNextContainer, @NonNull RelativeLayout fab,
      @NonNull DragSortListView listViewNewPlayers, @NonNull FrameLayout mainLayout,
      @NonNull RelativeLayout myLayout) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.buttonNext = buttonNext;
    this.buttonNextContainer = buttonNextContainer;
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
  public static ActivityChoosePlayersBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoosePlayersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so that the inflater returns the layout's own root for bind
    // rather than the parent; when requested, the root is added to parent afterwards, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_players, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoosePlayersBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.button_add;
      // findChildViewById searches only inside rootView's children, so the root itself never
      // matches these IDs.
      ImageButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.button_next;
      ImageButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.button_next_container;
      LinearLayout buttonNextContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonNextContainer == null) {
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

      // No lookup for the root: it is cast directly, and a root of any other type throws
      // ClassCastException rather than the missing-view error.
      FrameLayout mainLayout = (FrameLayout) rootView;

      id = R.id.my_layout;
      RelativeLayout myLayout = ViewBindings.findChildViewById(rootView, id);
      if (myLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new ActivityChoosePlayersBinding((FrameLayout) rootView, buttonAdd, buttonNext,
          buttonNextContainer, fab, listViewNewPlayers, mainLayout, myLayout);
    }
    // For example, "de.aldera.boozeup:id/button_next" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
