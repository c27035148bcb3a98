/*
 * Binds the activity's listView field to the view with id listView_newPlayers, looked up in the
 * given root or, by default, the window's decor view; ButterKnife's Utils fails when that view is
 * missing or of the wrong type. unbind clears both the field and the stored target, and a second
 * call throws.
 */
package de.aldera.boozeup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class activity_add_player_ViewBinding implements Unbinder {
  private activity_add_player target;

  public activity_add_player_ViewBinding(activity_add_player target) {
    this(target, target.getWindow().getDecorView());
  }

  public activity_add_player_ViewBinding(activity_add_player target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView_newPlayers, "field 'listView'", DragSortListView.class);
  }

  @Override
  public void unbind() {
    activity_add_player target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
