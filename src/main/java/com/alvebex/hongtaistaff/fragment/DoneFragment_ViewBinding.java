/*
 * Fills DoneFragment's three view fields with views looked up by id under the given root, and
 * clears them on unbind. ButterKnife's Utils.findRequiredViewAsType throws when an id is missing
 * or the view is not of the expected class.
 */
package com.alvebex.hongtaistaff.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.alvebex.hongtaistaff.R;

public class DoneFragment_ViewBinding implements Unbinder {
  private DoneFragment target;

  @UiThread
  public DoneFragment_ViewBinding(DoneFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LRecyclerView.class);
    target.tvEmptyInfo = Utils.findRequiredViewAsType(source, R.id.tv_empty_info, "field 'tvEmptyInfo'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoneFragment target = this.target;
    // Calling unbind twice throws, since the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields releases the fragment's references to the destroyed views.
    target.recyclerView = null;
    target.tvEmptyInfo = null;
    target.emptyView = null;
  }
}
