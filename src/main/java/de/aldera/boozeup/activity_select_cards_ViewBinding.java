/*
 * Connects an activity_select_cards instance to eleven views in its layout. They are the
 * expandable card list, the next and back buttons, the selection layout, the search field and the
 * card preview panel with its name, description, expansion, group and image views. Each lookup is
 * required and cast to the field's type. unbind() drops the target first and then nulls every
 * field, so any later use of these fields sees null and a repeated unbind throws.
 */
package de.aldera.boozeup;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class activity_select_cards_ViewBinding implements Unbinder {
  private activity_select_cards target;

  @UiThread
  public activity_select_cards_ViewBinding(activity_select_cards target) {
    // This constructor uses the window's decor view as the search root, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public activity_select_cards_ViewBinding(activity_select_cards target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView_select_cards, "field 'listView'", ExpandableListView.class);
    target.button_next = Utils.findRequiredViewAsType(source, R.id.button_next, "field 'button_next'", ImageButton.class);
    target.button_back = Utils.findRequiredViewAsType(source, R.id.button_back, "field 'button_back'", ImageButton.class);
    target.layout_card_selection = Utils.findRequiredViewAsType(source, R.id.layout_card_selection, "field 'layout_card_selection'", RelativeLayout.class);
    // The field editText_filter is filled from the view with id editText_search.
    target.editText_filter = Utils.findRequiredViewAsType(source, R.id.editText_search, "field 'editText_filter'", EditText.class);
    // This lookup has no type cast, so the field holds the preview panel as a plain View.
    target.layout_card_preview = Utils.findRequiredView(source, R.id.layout_card_preview, "field 'layout_card_preview'");
    target.textView_card_name_preview = Utils.findRequiredViewAsType(source, R.id.textView_card_name_preview, "field 'textView_card_name_preview'", TextView.class);
    target.textView_card_description_preview = Utils.findRequiredViewAsType(source, R.id.textView_card_description_preview, "field 'textView_card_description_preview'", TextView.class);
    target.textView_card_expansion_preview = Utils.findRequiredViewAsType(source, R.id.textView_card_expansion_preview, "field 'textView_card_expansion_preview'", TextView.class);
    target.textView_card_group_preview = Utils.findRequiredViewAsType(source, R.id.textView_card_group_preview, "field 'textView_card_group_preview'", TextView.class);
    target.imageView_card_preview = Utils.findRequiredViewAsType(source, R.id.imageView_card_preview, "field 'imageView_card_preview'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    activity_select_cards target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a second unbind fail at the null check above.
    this.target = null;

    target.listView = null;
    target.button_next = null;
    target.button_back = null;
    target.layout_card_selection = null;
    target.editText_filter = null;
    target.layout_card_preview = null;
    target.textView_card_name_preview = null;
    target.textView_card_description_preview = null;
    target.textView_card_expansion_preview = null;
    target.textView_card_group_preview = null;
    target.imageView_card_preview = null;
  }
}
