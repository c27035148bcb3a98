/*
 * Gives typed access to a card-selection row: two image buttons, a checkbox and two text views
 * under a RelativeLayout root. bind resolves all five children by id before constructing, so a
 * missing child ends in an exception naming it rather than a binding with null fields. Both
 * inflate variants go through bind, so a layout edit that drops or renames one of these ids fails
 * on the first inflation.
 */
package de.aldera.boozeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aldera.boozeup.R;

public final class RowChildSelectCardsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton buttonMinus;

  @NonNull
  public final ImageButton buttonPlus;

  @NonNull
  public final CheckBox checkBoxCard;

  @NonNull
  public final TextView textViewCardCount;

  @NonNull
  public final TextView textViewCardName;

  private RowChildSelectCardsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonMinus, @NonNull ImageButton buttonPlus,
      @NonNull CheckBox checkBoxCard, @NonNull TextView textViewCardCount,
      @NonNull TextView textViewCardName) {
    this.rootView = rootView;
    this.buttonMinus = buttonMinus;
    this.buttonPlus = buttonPlus;
    this.checkBoxCard = checkBoxCard;
    this.textViewCardCount = textViewCardCount;
    this.textViewCardName = textViewCardName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChildSelectCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChildSelectCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters. Attaching is separate and
    // needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.row_child_select_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChildSelectCardsBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so the id present at a break is exactly the view that was not
    // found.
    int id;
    missingId: {
      // The minus button is checked first, so if it is missing the error names it even when later
      // children are absent too.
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

      id = R.id.textView_card_count;
      TextView textViewCardCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCardCount == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all five children were found.
      id = R.id.textView_card_name;
      TextView textViewCardName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCardName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout with a different top element throws
      // ClassCastException.
      return new RowChildSelectCardsBinding((RelativeLayout) rootView, buttonMinus, buttonPlus,
          checkBoxCard, textViewCardCount, textViewCardName);
    }
    // Only a break from the block reaches this line, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
