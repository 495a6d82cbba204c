/*
 * Assigns DoneClearHistoryFragment's three view fields from views found by id under the given
 * root, and sets them back to null on unbind. ButterKnife's Utils.findRequiredViewAsType throws if
 * an id is absent or the view found has a different type.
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

public class DoneClearHistoryFragment_ViewBinding implements Unbinder {
  private DoneClearHistoryFragment target;

  @UiThread
  public DoneClearHistoryFragment_ViewBinding(DoneClearHistoryFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LRecyclerView.class);
    target.tvEmptyInfo = Utils.findRequiredViewAsType(source, R.id.tv_empty_info, "field 'tvEmptyInfo'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoneClearHistoryFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree.
    target.recyclerView = null;
    target.tvEmptyInfo = null;
    target.emptyView = null;
  }
}
