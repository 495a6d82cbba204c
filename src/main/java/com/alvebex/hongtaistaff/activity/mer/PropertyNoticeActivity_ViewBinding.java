/*
 * Looks up the recycler view, the empty-state text and the empty-state layout under a root view
 * and stores them in PropertyNoticeActivity's fields, throwing if any id is missing or of the
 * wrong type. No click listeners are set, so no views are kept here, and unbind() only nulls the
 * three fields, throwing if the bindings were already cleared.
 */
package com.alvebex.hongtaistaff.activity.mer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.alvebex.hongtaistaff.R;

public class PropertyNoticeActivity_ViewBinding implements Unbinder {
  private PropertyNoticeActivity target;

  @UiThread
  public PropertyNoticeActivity_ViewBinding(PropertyNoticeActivity target) {
    // Defaults the root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyNoticeActivity_ViewBinding(PropertyNoticeActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LRecyclerView.class);
    target.tvEmptyInfo = Utils.findRequiredViewAsType(source, R.id.tv_empty_info, "field 'tvEmptyInfo'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvEmptyInfo = null;
    target.emptyView = null;
  }
}
