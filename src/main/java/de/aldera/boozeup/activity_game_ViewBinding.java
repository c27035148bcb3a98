/*
 * Wires the game screen's views into fields of an activity_game instance, and later clears them,
 * following ButterKnife's Unbinder contract. The one-argument constructor searches the activity's
 * window decor view. The two-argument one searches any root it is given, so that layout must
 * already hold all fifteen views. unbind nulls every field the constructor assigned and may run
 * only once per binding.
 */
package de.aldera.boozeup;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class activity_game_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. A null value afterwards is how a second unbind call is detected.
   */
  private activity_game target;

  public activity_game_ViewBinding(activity_game target) {
    // Uses the whole window's decor view as the search root, so the activity's content view must
    // already be set, as after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public activity_game_ViewBinding(activity_game target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the quoted field when the id is missing from
    // source or the view is not of the given class. The string only serves that error message.
    target.gridView_traits = Utils.findRequiredViewAsType(source, R.id.gridView_traits, "field 'gridView_traits'", GridView.class);
    // Plain findRequiredView stores the view as a generic View with no class check, so only its
    // presence is enforced.
    target.layout_default = Utils.findRequiredView(source, R.id.layout_default, "field 'layout_default'");
    target.textView_card_name = Utils.findRequiredViewAsType(source, R.id.textView_card_name, "field 'textView_card_name'", TextView.class);
    target.textView_card_description = Utils.findRequiredViewAsType(source, R.id.textView_card_description, "field 'textView_card_description'", TextView.class);
    target.imageView_card = Utils.findRequiredViewAsType(source, R.id.imageView_card, "field 'imageView_card'", ImageView.class);
    target.imageButton_nextPlayer = Utils.findRequiredViewAsType(source, R.id.imageButton_nextPlayer, "field 'imageButton_nextPlayer'", ImageButton.class);
    target.button_use = Utils.findRequiredViewAsType(source, R.id.button_use, "field 'button_use'", Button.class);
    target.button_back = Utils.findRequiredViewAsType(source, R.id.button_back, "field 'button_back'", ImageButton.class);
    target.layout_card_preview = Utils.findRequiredView(source, R.id.layout_card_preview, "field 'layout_card_preview'");
    target.layout_card_view = Utils.findRequiredView(source, R.id.layout_card_view, "field 'layout_card_view'");
    target.textView_card_name_preview = Utils.findRequiredViewAsType(source, R.id.textView_card_name_preview, "field 'textView_card_name_preview'", TextView.class);
    target.textView_card_description_preview = Utils.findRequiredViewAsType(source, R.id.textView_card_description_preview, "field 'textView_card_description_preview'", TextView.class);
    target.textView_card_expansion_preview = Utils.findRequiredViewAsType(source, R.id.textView_card_expansion_preview, "field 'textView_card_expansion_preview'", TextView.class);
    target.textView_card_group_preview = Utils.findRequiredViewAsType(source, R.id.textView_card_group_preview, "field 'textView_card_group_preview'", TextView.class);
    target.imageView_card_preview = Utils.findRequiredViewAsType(source, R.id.imageView_card_preview, "field 'imageView_card_preview'", ImageView.class);
  }

  @Override
  public void unbind() {
    activity_game target = this.target;
    // A repeated unbind throws instead of passing silently, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so this binding no longer holds the activity.
    this.target = null;

    // After these assignments the activity must not use any of these fields, since each is null
    // until a new binding is made.
    target.gridView_traits = null;
    target.layout_default = null;
    target.textView_card_name = null;
    target.textView_card_description = null;
    target.imageView_card = null;
    target.imageButton_nextPlayer = null;
    target.button_use = null;
    target.button_back = null;
    target.layout_card_preview = null;
    target.layout_card_view = null;
    target.textView_card_name_preview = null;
    target.textView_card_description_preview = null;
    target.textView_card_expansion_preview = null;
    target.textView_card_group_preview = null;
    target.imageView_card_preview = null;
  }
}
