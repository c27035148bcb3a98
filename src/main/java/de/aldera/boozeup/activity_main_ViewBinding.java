/*
 * Binds the main menu's two option scroll views, the continue-game row, the logo and the
 * background image to fields of an activity_main. It searches the decor view by default, and
 * unbind clears all five fields once.
 */
package de.aldera.boozeup;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TableRow;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class activity_main_ViewBinding implements Unbinder {
  private activity_main target;

  public activity_main_ViewBinding(activity_main target) {
    // A decor view search needs setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  public activity_main_ViewBinding(activity_main target, View source) {
    this.target = target;

    target.more_options_view = Utils.findRequiredViewAsType(source, R.id.more_options_view, "field 'more_options_view'", ScrollView.class);
    target.play_options_view = Utils.findRequiredViewAsType(source, R.id.play_options_view, "field 'play_options_view'", ScrollView.class);
    target.row_continue_game = Utils.findRequiredViewAsType(source, R.id.row_continue_game, "field 'row_continue_game'", TableRow.class);
    target.main_logo_font = Utils.findRequiredViewAsType(source, R.id.main_logo_font, "field 'main_logo_font'", ImageView.class);
    // If any of these five ids is missing or has another class, construction fails, so the layout
    // must contain all of them.
    target.backgroundImage = Utils.findRequiredViewAsType(source, R.id.backgroundImage, "field 'backgroundImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    activity_main target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind hits the exception above.
    this.target = null;

    target.more_options_view = null;
    target.play_options_view = null;
    target.row_continue_game = null;
    target.main_logo_font = null;
    target.backgroundImage = null;
  }
}
