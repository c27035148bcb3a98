/*
 * Binds the card preview layout to typed fields: an image, a panel, a spacer and four text views
 * for the card's name, group, expansion and description. inflate builds the card_preview view
 * tree, and bind fetches each view in turn, aborting with the resource name of the first one that
 * is absent. The RelativeLayout root is returned by getRoot() and also exposed as
 * layoutCardPreview. Since the constructor is private, a binding only exists once every lookup has
 * succeeded.
 */
package de.aldera.boozeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aldera.boozeup.R;

public final class CardPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout whatever its name suggests; a view of another class under this ID
   * throws ClassCastException when bind assigns it.
   */
  @NonNull
  public final RelativeLayout imageViewCardPanel;

  @NonNull
  public final ImageView imageViewCardPreview;

  @NonNull
  public final RelativeLayout layoutCardPreview;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView textViewCardDescriptionPreview;

  @NonNull
  public final TextView textViewCardExpansionPreview;

  @NonNull
  public final TextView textViewCardGroupPreview;

  @NonNull
  public final TextView textViewCardNamePreview;

  private CardPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout imageViewCardPanel, @NonNull ImageView imageViewCardPreview,
      @NonNull RelativeLayout layoutCardPreview, @NonNull Space space,
      @NonNull TextView textViewCardDescriptionPreview,
      @NonNull TextView textViewCardExpansionPreview,
      @NonNull TextView textViewCardGroupPreview, @NonNull TextView textViewCardNamePreview) {
    this.rootView = rootView;
    this.imageViewCardPanel = imageViewCardPanel;
    this.imageViewCardPreview = imageViewCardPreview;
    this.layoutCardPreview = layoutCardPreview;
    this.space = space;
    this.textViewCardDescriptionPreview = textViewCardDescriptionPreview;
    this.textViewCardExpansionPreview = textViewCardExpansionPreview;
    this.textViewCardGroupPreview = textViewCardGroupPreview;
    this.textViewCardNamePreview = textViewCardNamePreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the card_preview root even when a parent is given; the
    // parent then only supplies layout params.
    View root = inflater.inflate(R.layout.card_preview, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.imageView_card_panel;
      RelativeLayout imageViewCardPanel = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCardPanel == null) {
        break missingId;
      }

      id = R.id.imageView_card_preview;
      ImageView imageViewCardPreview = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCardPreview == null) {
        break missingId;
      }

      // The root is cast rather than found, since findChildViewById only searches below rootView;
      // id is left as imageView_card_preview, which does not matter because a failed cast throws
      // ClassCastException.
      RelativeLayout layoutCardPreview = (RelativeLayout) rootView;

      // The space ID is also used in the footer and add-player header layouts; the search is
      // limited to this tree, so there is no clash.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.textView_card_description_preview;
      TextView textViewCardDescriptionPreview = ViewBindings.findChildViewById(rootView, id);
      if (textViewCardDescriptionPreview == null) {
        break missingId;
      }

      id = R.id.textView_card_expansion_preview;
      TextView textViewCardExpansionPreview = ViewBindings.findChildViewById(rootView, id);
      if (textViewCardExpansionPreview == null) {
        break missingId;
      }

      id = R.id.textView_card_group_preview;
      TextView textViewCardGroupPreview = ViewBindings.findChildViewById(rootView, id);
      if (textViewCardGroupPreview == null) {
        break missingId;
      }

      id = R.id.textView_card_name_preview;
      TextView textViewCardNamePreview = ViewBindings.findChildViewById(rootView, id);
      if (textViewCardNamePreview == null) {
        break missingId;
      }

      // All four text views share a type, so the argument order here must follow the constructor's
      // parameter order; swapped arguments would compile and put card text into the wrong fields.
      return new CardPreviewBinding((RelativeLayout) rootView, imageViewCardPanel, imageViewCardPreview,
          layoutCardPreview, space, textViewCardDescriptionPreview, textViewCardExpansionPreview,
          textViewCardGroupPreview, textViewCardNamePreview);
    }
    // For example, if the panel, image and space are found but textView_card_description_preview
    // is not, id still holds that ID and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
