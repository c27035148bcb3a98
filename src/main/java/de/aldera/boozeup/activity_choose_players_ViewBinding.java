/*
 * Binds the list view and the next button of activity_choose_players by ID, and clears them again
 * on unbind. The one-argument constructor searches the window's decor view. findRequiredViewAsType
 * throws, naming the quoted field, when a view is missing or has the wrong type, and a second call
 * to unbind throws because the target is already null.
 */
package de.aldera.boozeup;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class activity_choose_players_ViewBinding implements Unbinder {
  private activity_choose_players target;

  public activity_choose_players_ViewBinding(activity_choose_players target) {
    this(target, target.getWindow().getDecorView());
  }

  public activity_choose_players_ViewBinding(activity_choose_players target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView_newPlayers, "field 'listView'", DragSortListView.class);
    target.button_next = Utils.findRequiredViewAsType(source, R.id.button_next, "field 'button_next'", ImageButton.class);
  }

  @Override
  public void unbind() {
    activity_choose_players target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.button_next = null;
  }
}
