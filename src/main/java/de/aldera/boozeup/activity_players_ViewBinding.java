/*
 * Connects an activity_players instance to its layout. The constructors look up the
 * listView_players view as a DragSortListView and store it in target.listView. unbind() clears
 * that field and may run only once per binding.
 */
package de.aldera.boozeup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class activity_players_ViewBinding implements Unbinder {
  private activity_players target;

  @UiThread
  public activity_players_ViewBinding(activity_players target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public activity_players_ViewBinding(activity_players target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView_players, "field 'listView'", DragSortListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    activity_players target = this.target;
    // After the first unbind() the target is null, so a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
