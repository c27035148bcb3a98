/*
 * Binds the save screen's layout to typed view fields. inflate builds the activity_save view tree,
 * and bind then fetches the save button, the fab and my_layout containers, and the drag-sort
 * savegame list, checking them in order and throwing on the first one that is absent. The
 * FrameLayout root is exposed both through getRoot() and as mainLayout. Since the constructor is
 * private, a binding exists only after every lookup has succeeded.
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

public final class ActivitySaveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton buttonSave;

  @NonNull
  public final RelativeLayout fab;

  @NonNull
  public final DragSortListView listViewSavegames;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final RelativeLayout myLayout;

  private ActivitySaveBinding(@NonNull FrameLayout rootView, @NonNull ImageButton buttonSave,
      @NonNull RelativeLayout fab, @NonNull DragSortListView listViewSavegames,
      @NonNull FrameLayout mainLayout, @NonNull RelativeLayout myLayout) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.fab = fab;
    this.listViewSavegames = listViewSavegames;
    this.mainLayout = mainLayout;
    this.myLayout = myLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that the returned view is the layout root rather than the
    // parent; attaching, if requested, happens in the next step.
    View root = inflater.inflate(R.layout.activity_save, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but no parent was given.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaveBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.button_save;
      ImageButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.fab;
      RelativeLayout fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.listView_savegames;
      // findChildViewById is generic, so a view of another class under this ID throws
      // ClassCastException at this assignment instead of returning null.
      DragSortListView listViewSavegames = ViewBindings.findChildViewById(rootView, id);
      if (listViewSavegames == null) {
        break missingId;
      }

      // Not looked up, since the lookup only walks the root's descendants; the cast also leaves id
      // unchanged, so a wrong root type never reaches the error message below.
      FrameLayout mainLayout = (FrameLayout) rootView;

      id = R.id.my_layout;
      RelativeLayout myLayout = ViewBindings.findChildViewById(rootView, id);
      if (myLayout == null) {
        break missingId;
      }

      return new ActivitySaveBinding((FrameLayout) rootView, buttonSave, fab, listViewSavegames,
          mainLayout, myLayout);
    }
    // Reports the last ID assigned, which is the lookup that failed; for example, a missing
    // listView_savegames after button_save and fab were found yields that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
