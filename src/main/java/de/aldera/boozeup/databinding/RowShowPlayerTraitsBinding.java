/*
 * Binds a row_show_player_traits row to its card image, its image panel and the name and
 * description text views. Both inflate overloads inflate the layout and then call bind, which also
 * accepts a view inflated elsewhere. bind requires all four children and a RelativeLayout root,
 * and it throws a NullPointerException naming the first id it fails to find.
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

public final class RowShowPlayerTraitsBinding implements ViewBinding {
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

  /**
   * Private, so every instance comes from bind and holds four non-null views.
   */
  private RowShowPlayerTraitsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewCard, @NonNull RelativeLayout imageViewCardPanel,
      @NonNull TextView textViewCardDescription, @NonNull TextView textViewCardName) {
    this.rootView = rootView;
    this.imageViewCard = imageViewCard;
    this.imageViewCardPanel = imageViewCardPanel;
    this.textViewCardDescription = textViewCardDescription;
    this.textViewCardName = textViewCardName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowShowPlayerTraitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowShowPlayerTraitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned root is the row itself; a non-null parent is required
    // when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.row_show_player_traits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowShowPlayerTraitsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // On any failed lookup the label lets the code jump to the shared error path, with id set to
    // the view that was not found.
    missingId: {
      id = R.id.imageView_card;
      ImageView imageViewCard = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCard == null) {
        break missingId;
      }

      id = R.id.imageView_card_panel;
      // Declared as a RelativeLayout, so a view with this id of another type throws
      // ClassCastException instead of being reported as missing.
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

      // Reached only after all four lookups succeed; the cast throws if the layout's root is not a
      // RelativeLayout.
      return new RowShowPlayerTraitsBinding((RelativeLayout) rootView, imageViewCard,
          imageViewCardPanel, textViewCardDescription, textViewCardName);
    }
    // Example: if only textView_card_name is absent, id still holds R.id.textView_card_name and
    // getResourceName turns it into the package:id/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
