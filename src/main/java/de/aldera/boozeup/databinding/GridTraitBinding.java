/*
 * Binds the grid_trait layout, a RelativeLayout root holding a card image and a RelativeLayout
 * panel. inflate builds the view tree, and bind fetches the image first and then the panel;
 * whichever is missing first is named in the thrown exception. Instances are created only through
 * bind, so both fields are non-null.
 */
package de.aldera.boozeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aldera.boozeup.R;

public final class GridTraitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewCard;

  @NonNull
  public final RelativeLayout imageViewCardPanel;

  private GridTraitBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageViewCard,
      @NonNull RelativeLayout imageViewCardPanel) {
    this.rootView = rootView;
    this.imageViewCard = imageViewCard;
    this.imageViewCardPanel = imageViewCardPanel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridTraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridTraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root rather than parent, which is the view bind
    // expects; attaching happens separately.
    View root = inflater.inflate(R.layout.grid_trait, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridTraitBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.imageView_card;
      ImageView imageViewCard = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCard == null) {
        break missingId;
      }

      id = R.id.imageView_card_panel;
      // Shares its ID with the card preview layout; the lookup only searches rootView's
      // descendants, so it matches this tree's panel.
      RelativeLayout imageViewCardPanel = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCardPanel == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed; a root of another type throws
      // ClassCastException instead of the missing-view exception.
      return new GridTraitBinding((RelativeLayout) rootView, imageViewCard, imageViewCardPanel);
    }
    // If imageView_card is missing, id still holds its ID, so the panel is never checked and the
    // message names the image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
