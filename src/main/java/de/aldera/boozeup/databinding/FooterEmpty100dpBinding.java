/*
 * Binds the footer_empty_100dp layout, a LinearLayout root holding a single Space. bind requires
 * that Space to be present and throws, naming its ID, when it is not. inflate builds the tree and
 * hands it to bind.
 */
package de.aldera.boozeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aldera.boozeup.R;

public final class FooterEmpty100dpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Space space;

  private FooterEmpty100dpBinding(@NonNull LinearLayout rootView, @NonNull Space space) {
    this.rootView = rootView;
    this.space = space;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterEmpty100dpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterEmpty100dpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the LinearLayout root rather than the parent; attaching is
    // done by hand next.
    View root = inflater.inflate(R.layout.footer_empty_100dp, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterEmpty100dpBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the Space has been
      // found.
      return new FooterEmpty100dpBinding((LinearLayout) rootView, space);
    }
    // The only way to reach this line is a missing space, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
