/*
 * Binds the activity_player_settings layout: add, back and delete image buttons, a use button, two
 * floating containers, a trait list and an inner layout. Both inflate overloads produce the tree
 * and call bind, which resolves each view once and passes them all to the private constructor.
 * Here fabPreview is required, so bind fails on a layout without it. The FrameLayout root is
 * stored as the private root behind getRoot() and again as mainLayout.
 */
package de.aldera.boozeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aldera.boozeup.R;

public final class ActivityPlayerSettingsBinding implements ViewBinding {
  /**
   * Same object as mainLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton buttonAdd;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final ImageButton buttonDelete;

  @NonNull
  public final Button buttonUse;

  @NonNull
  public final RelativeLayout fab;

  @NonNull
  public final RelativeLayout fabPreview;

  @NonNull
  public final ListView listViewTraits;

  @NonNull
  public final FrameLayout mainLayout;

  @NonNull
  public final RelativeLayout myLayout;

  private ActivityPlayerSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton buttonAdd, @NonNull ImageButton buttonBack,
      @NonNull ImageButton buttonDelete, @NonNull Button buttonUse, @NonNull RelativeLayout fab,
      @NonNull RelativeLayout fabPreview, @NonNull ListView listViewTraits,
      @NonNull FrameLayout mainLayout, @NonNull RelativeLayout myLayout) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.buttonBack = buttonBack;
    this.buttonDelete = buttonDelete;
    this.buttonUse = buttonUse;
    this.fab = fab;
    this.fabPreview = fabPreview;
    this.listViewTraits = listViewTraits;
    this.mainLayout = mainLayout;
    this.myLayout = myLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the view passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityPlayerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call so the result is the layout root itself; attaching is
    // done below and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_player_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerSettingsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error below.
    int id;
    missingId: {
      // Required views are looked up in field order, so the error names the earliest missing one.
      id = R.id.button_add;
      ImageButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.button_back;
      ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_delete;
      ImageButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_use;
      Button buttonUse = ViewBindings.findChildViewById(rootView, id);
      if (buttonUse == null) {
        break missingId;
      }

      id = R.id.fab;
      RelativeLayout fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // Unlike in the game screen's binding, fab_preview must be present here.
      id = R.id.fab_preview;
      RelativeLayout fabPreview = ViewBindings.findChildViewById(rootView, id);
      if (fabPreview == null) {
        break missingId;
      }

      id = R.id.listView_traits;
      // A plain ListView here, not the drag-sort list used by the player list bindings.
      ListView listViewTraits = ViewBindings.findChildViewById(rootView, id);
      if (listViewTraits == null) {
        break missingId;
      }

      // Cast rather than looked up; a root that is not a FrameLayout throws ClassCastException.
      FrameLayout mainLayout = (FrameLayout) rootView;

      id = R.id.my_layout;
      RelativeLayout myLayout = ViewBindings.findChildViewById(rootView, id);
      if (myLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view.
      return new ActivityPlayerSettingsBinding((FrameLayout) rootView, buttonAdd, buttonBack,
          buttonDelete, buttonUse, fab, fabPreview, listViewTraits, mainLayout, myLayout);
    }
    // For example, "de.aldera.boozeup:id/listView_traits" when that list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
