/*
 * Finds nine views of the trait-list screen by resource id under a root view and stores them in
 * fields of an activity_show_all_traits, then sets those fields back to null on unbind. All
 * lookups happen in the constructor, so the layout must already be in place. unbind is meant to
 * run once afterwards.
 */
package de.aldera.boozeup;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class activity_show_all_traits_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private activity_show_all_traits target;

  public activity_show_all_traits_ViewBinding(activity_show_all_traits target) {
    // Searches from the window's decor view, so the activity's content must already be attached to
    // its window.
    this(target, target.getWindow().getDecorView());
  }

  public activity_show_all_traits_ViewBinding(activity_show_all_traits target, View source) {
    this.target = target;

    // The quoted description is what the ButterKnife helper puts in its error if the id is absent
    // or the view has a different type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView_traits, "field 'listView'", ListView.class);
    // Bound as a plain View, so no type check is made for this one.
    target.layout_card_preview = Utils.findRequiredView(source, R.id.layout_card_preview, "field 'layout_card_preview'");
    target.textView_card_name_preview = Utils.findRequiredViewAsType(source, R.id.textView_card_name_preview, "field 'textView_card_name_preview'", TextView.class);
    target.textView_card_description_preview = Utils.findRequiredViewAsType(source, R.id.textView_card_description_preview, "field 'textView_card_description_preview'", TextView.class);
    target.textView_card_expansion_preview = Utils.findRequiredViewAsType(source, R.id.textView_card_expansion_preview, "field 'textView_card_expansion_preview'", TextView.class);
    target.textView_card_group_preview = Utils.findRequiredViewAsType(source, R.id.textView_card_group_preview, "field 'textView_card_group_preview'", TextView.class);
    target.imageView_card_preview = Utils.findRequiredViewAsType(source, R.id.imageView_card_preview, "field 'imageView_card_preview'", ImageView.class);
    target.button_steal = Utils.findRequiredViewAsType(source, R.id.button_steal, "field 'button_steal'", Button.class);
    target.button_back = Utils.findRequiredViewAsType(source, R.id.button_back, "field 'button_back'", ImageButton.class);
  }

  @Override
  public void unbind() {
    activity_show_all_traits target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field assigned in the constructor lets the activity drop its references to
    // these views.
    target.listView = null;
    target.layout_card_preview = null;
    target.textView_card_name_preview = null;
    target.textView_card_description_preview = null;
    target.textView_card_expansion_preview = null;
    target.textView_card_group_preview = null;
    target.imageView_card_preview = null;
    target.button_steal = null;
    target.button_back = null;
  }
}
