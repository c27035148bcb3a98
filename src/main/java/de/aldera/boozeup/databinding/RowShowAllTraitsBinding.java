/*
 * Wraps an inflated row_show_all_traits layout with references to its card image, its image panel
 * and three text views for name, description and owner. Either inflate overload inflates the
 * layout and hands the result to bind, and bind can also wrap a view that was inflated elsewhere.
 * bind looks up the five children in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. The layout's root must be a RelativeLayout, since bind casts it before
 * building the instance.
 */
package de.aldera.boozeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aldera.boozeup.R;

public final class RowShowAllTraitsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewCard;

  @NonNull
  public final RelativeLayout imageViewCardPanel;

  @NonNull
  public final TextView textViewCardDescription;

  @NonNull
  public final TextView textViewCardName;

  @NonNull
  public final TextView textViewCardOwner;

  /**
   * Private, so bind, which has already checked every reference for null, is the only way to get
   * an instance.
   */
  private RowShowAllTraitsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewCard, @NonNull RelativeLayout imageViewCardPanel,
      @NonNull TextView textViewCardDescription, @NonNull TextView textViewCardName,
      @NonNull TextView textViewCardOwner) {
    this.rootView = rootView;
    this.imageViewCard = imageViewCard;
    this.imageViewCardPanel = imageViewCardPanel;
    this.textViewCardDescription = textViewCardDescription;
    this.textViewCardName = textViewCardName;
    this.textViewCardOwner = textViewCardOwner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowShowAllTraitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowShowAllTraitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the row and not the parent, and attaching is done
    // here by hand; attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.row_show_all_traits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowShowAllTraitsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Breaking out of this block skips the constructor and leaves id set to the lookup that
    // failed, and the code after the block uses that id to build the error message.
    missingId: {
      id = R.id.imageView_card;
      ImageView imageViewCard = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCard == null) {
        break missingId;
      }

      id = R.id.imageView_card_panel;
      // The panel is typed as a RelativeLayout, so a view with this id of another type raises
      // ClassCastException here instead of returning null.
      RelativeLayout imageViewCardPanel = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCardPanel == null) {
        break missingId;
      }

      id = R.id.textView_card_description;
      TextView textViewCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewCardDescription == null) {
        break missingId;
      }

      id = R.id.textView_card_name;
      TextView textViewCardName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCardName == null) {
        break missingId;
      }

      id = R.id.textView_card_owner;
      TextView textViewCardOwner = ViewBindings.findChildViewById(rootView, id);
      if (textViewCardOwner == null) {
        break missingId;
      }

      // All five lookups succeeded; the cast of rootView still throws if the root is not a
      // RelativeLayout.
      return new RowShowAllTraitsBinding((RelativeLayout) rootView, imageViewCard,
          imageViewCardPanel, textViewCardDescription, textViewCardName, textViewCardOwner);
    }
    // Example: if textView_card_owner is absent, the first four lookups pass, id holds its value,
    // and the message ends with its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
