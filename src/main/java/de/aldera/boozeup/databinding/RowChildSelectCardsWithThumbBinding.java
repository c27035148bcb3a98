/*
 * Binds a card-selection row that adds a thumbnail image and its panel to the minus and plus
 * buttons, checkbox and count and name texts. bind looks up all seven children by id, in a fixed
 * order, before building the instance. bind throws at the first one missing, so every field of a
 * returned binding is non-null. Several ids here (button_minus, button_plus, checkBox_card,
 * textView_card_count, textView_card_name) are the same as in RowChildSelectCardsBinding, so code
 * written against those names works on either row.
 */
package de.aldera.boozeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aldera.boozeup.R;

public final class RowChildSelectCardsWithThumbBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, matching the cast in bind, so getRoot needs no cast by callers.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton buttonMinus;

  @NonNull
  public final ImageButton buttonPlus;

  @NonNull
  public final CheckBox checkBoxCard;

  @NonNull
  public final ImageView imageViewThumbnail;

  /**
   * A second RelativeLayout, separate from the root, holding the thumbnail area; it is resolved by
   * its own id, not taken from rootView.
   */
  @NonNull
  public final RelativeLayout imageViewThumbnailPanel;

  @NonNull
  public final TextView textViewCardCount;

  @NonNull
  public final TextView textViewCardName;

  private RowChildSelectCardsWithThumbBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonMinus, @NonNull ImageButton buttonPlus,
      @NonNull CheckBox checkBoxCard, @NonNull ImageView imageViewThumbnail,
      @NonNull RelativeLayout imageViewThumbnailPanel, @NonNull TextView textViewCardCount,
      @NonNull TextView textViewCardName) {
    this.rootView = rootView;
    this.buttonMinus = buttonMinus;
    this.buttonPlus = buttonPlus;
    this.checkBoxCard = checkBoxCard;
    this.imageViewThumbnail = imageViewThumbnail;
    this.imageViewThumbnailPanel = imageViewThumbnailPanel;
    this.textViewCardCount = textViewCardCount;
    this.textViewCardName = textViewCardName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChildSelectCardsWithThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChildSelectCardsWithThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters, and the attaching is done below. A true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.row_child_select_cards_with_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChildSelectCardsWithThumbBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it identifies the child that was not found.
    int id;
    missingId: {
      id = R.id.button_minus;
      ImageButton buttonMinus = ViewBindings.findChildViewById(rootView, id);
      if (buttonMinus == null) {
        break missingId;
      }

      id = R.id.button_plus;
      ImageButton buttonPlus = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlus == null) {
        break missingId;
      }

      id = R.id.checkBox_card;
      CheckBox checkBoxCard = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxCard == null) {
        break missingId;
      }

      id = R.id.imageView_thumbnail;
      ImageView imageViewThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThumbnail == null) {
        break missingId;
      }

      id = R.id.imageView_thumbnail_panel;
      // The lookup result is assigned to a RelativeLayout variable, so a view with this id of
      // another type would throw ClassCastException here, not report it as missing.
      RelativeLayout imageViewThumbnailPanel = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThumbnailPanel == null) {
        break missingId;
      }

      id = R.id.textView_card_count;
      TextView textViewCardCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCardCount == null) {
        break missingId;
      }

      // Final lookup; if it succeeds, all seven children were found.
      id = R.id.textView_card_name;
      TextView textViewCardName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCardName == null) {
        break missingId;
      }

      // The cast requires the row's top element to be a RelativeLayout.
      return new RowChildSelectCardsWithThumbBinding((RelativeLayout) rootView, buttonMinus,
          buttonPlus, checkBoxCard, imageViewThumbnail, imageViewThumbnailPanel, textViewCardCount,
          textViewCardName);
    }
    // Only reachable through a break; the message names the first missing id in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
