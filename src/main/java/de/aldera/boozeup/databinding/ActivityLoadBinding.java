/*
 * Binds the activity_load layout, whose RelativeLayout root holds a single required drag-sort list
 * of savegames. inflate creates the tree and hands it to bind, which finds the list and wraps both
 * views in a new instance. The root is exposed twice, through getRoot() and through the mainLayout
 * field.
 */
package de.aldera.boozeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aldera.boozeup.DragSortListView;
import de.aldera.boozeup.R;

public final class ActivityLoadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DragSortListView listViewSavegames;

  @NonNull
  public final RelativeLayout mainLayout;

  private ActivityLoadBinding(@NonNull RelativeLayout rootView,
      @NonNull DragSortListView listViewSavegames, @NonNull RelativeLayout mainLayout) {
    this.rootView = rootView;
    this.listViewSavegames = listViewSavegames;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadBinding bind(@NonNull View rootView) {
    // With only one lookup, id always holds the savegame list's ID when the block is left early.
    int id;
    missingId: {
      id = R.id.listView_savegames;
      DragSortListView listViewSavegames = ViewBindings.findChildViewById(rootView, id);
      if (listViewSavegames == null) {
        break missingId;
      }

      // Cast instead of looked up; a root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      return new ActivityLoadBinding((RelativeLayout) rootView, listViewSavegames, mainLayout);
    }
    // getResourceName turns the numeric ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
