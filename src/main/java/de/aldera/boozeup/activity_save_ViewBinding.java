/*
 * Connects an activity_save instance to its layout. The constructors look up listView_savegames as
 * a DragSortListView and store it in target.listView. unbind() clears that field and the target,
 * and a second call throws.
 */
package de.aldera.boozeup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class activity_save_ViewBinding implements Unbinder {
  private activity_save target;

  @UiThread
  public activity_save_ViewBinding(activity_save target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public activity_save_ViewBinding(activity_save target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView_savegames, "field 'listView'", DragSortListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    activity_save target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
