/*
 * Binds the trait list screen's layout to typed fields. inflate builds the
 * activity_show_all_traits view tree, and bind looks up the back button, the steal button, the fab
 * preview container, the trait view container and the trait list, throwing on the first one that
 * is missing. The root must be a FrameLayout, but unlike the other activity bindings, no
 * mainLayout field exposes it. Instances are created only through bind.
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

public final class ActivityShowAllTraitsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final Button buttonSteal;

  @NonNull
  public final RelativeLayout fabPreview;

  @NonNull
  public final RelativeLayout layoutTraitView;

  @NonNull
  public final ListView listViewTraits;

  private ActivityShowAllTraitsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton buttonBack, @NonNull Button buttonSteal,
      @NonNull RelativeLayout fabPreview, @NonNull RelativeLayout layoutTraitView,
      @NonNull ListView listViewTraits) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonSteal = buttonSteal;
    this.fabPreview = fabPreview;
    this.layoutTraitView = layoutTraitView;
    this.listViewTraits = listViewTraits;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowAllTraitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowAllTraitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not parent, is what bind examines; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.activity_show_all_traits, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowAllTraitsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.button_back;
      ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_steal;
      // Typed as Button, not ImageButton like the back button; because findChildViewById is
      // generic, a view of a different class under this ID throws ClassCastException here rather
      // than breaking out.
      Button buttonSteal = ViewBindings.findChildViewById(rootView, id);
      if (buttonSteal == null) {
        break missingId;
      }

      id = R.id.fab_preview;
      RelativeLayout fabPreview = ViewBindings.findChildViewById(rootView, id);
      if (fabPreview == null) {
        break missingId;
      }

      id = R.id.layout_trait_view;
      RelativeLayout layoutTraitView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTraitView == null) {
        break missingId;
      }

      id = R.id.listView_traits;
      ListView listViewTraits = ViewBindings.findChildViewById(rootView, id);
      if (listViewTraits == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed, so a non-FrameLayout root
      // throws ClassCastException here, not the missing-view exception.
      return new ActivityShowAllTraitsBinding((FrameLayout) rootView, buttonBack, buttonSteal,
          fabPreview, layoutTraitView, listViewTraits);
    }
    // id names the first lookup that returned null, in the order back, steal, fab preview, trait
    // view, list; for example, a missing layout_trait_view is reported even if listView_traits is
    // also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
