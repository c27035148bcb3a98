/*
 * Binds a group row with a checkbox and a group-name text under a RelativeLayout root. inflate
 * creates the row and hands it to bind, which looks up both children by id. bind throws naming the
 * first one absent, so a returned binding always holds both.
 */
package de.aldera.boozeup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.aldera.boozeup.R;

public final class RowGroupSelectCardsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBoxGroup;

  @NonNull
  public final TextView textViewGroupName;

  private RowGroupSelectCardsBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkBoxGroup, @NonNull TextView textViewGroupName) {
    this.rootView = rootView;
    this.checkBoxGroup = checkBoxGroup;
    this.textViewGroupName = textViewGroupName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowGroupSelectCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowGroupSelectCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters, and attaching follows when asked.
    // A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.row_group_select_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowGroupSelectCardsBinding bind(@NonNull View rootView) {
    int id;
    // The checkbox is looked up first; if both children are missing, the error reports
    // checkBox_group.
    missingId: {
      id = R.id.checkBox_group;
      CheckBox checkBoxGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxGroup == null) {
        break missingId;
      }

      id = R.id.textView_group_name;
      TextView textViewGroupName = ViewBindings.findChildViewById(rootView, id);
      if (textViewGroupName == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other type throws ClassCastException.
      return new RowGroupSelectCardsBinding((RelativeLayout) rootView, checkBoxGroup,
          textViewGroupName);
    }
    // Reached only after a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
