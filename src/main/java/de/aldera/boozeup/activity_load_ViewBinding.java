/*
 * Binds the saved-games list of an activity_load to its listView field, searching the window decor
 * view unless another root is given, and clears it once on unbind.
 */
package de.aldera.boozeup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class activity_load_ViewBinding implements Unbinder {
  private activity_load target;

  public activity_load_ViewBinding(activity_load target) {
    this(target, target.getWindow().getDecorView());
  }

  public activity_load_ViewBinding(activity_load target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView_savegames, "field 'listView'", DragSortListView.class);
  }

  @Override
  public void unbind() {
    activity_load target = this.target;
    // A repeat call throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
