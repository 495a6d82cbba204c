/*
 * Looks up the back button, list and refresh layout under a source view and stores them in the
 * activity's fields, routing back-button clicks to onViewClicked. unbind reverses this and may run
 * only once per binding.
 */
package com.alvebex.hongtaistaff.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvebex.hongtaistaff.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the back button, the list and the refresh layout of OrderDoneActivity. Only the back
 * button has a click listener, so only its View is kept.
 */
public class OrderDoneActivity_ViewBinding implements Unbinder {
  private OrderDoneActivity target;

  private View llBackView;

  @UiThread
  public OrderDoneActivity_ViewBinding(OrderDoneActivity target) {
    // Searches the whole window from its decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDoneActivity_ViewBinding(final OrderDoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if ll_back is not under source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.listMessage = Utils.findRequiredViewAsType(source, R.id.list_message, "field 'listMessage'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDoneActivity target = this.target;
    // A second unbind lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.listMessage = null;
    target.refreshLayout = null;

    // Dropping the listener stops the view from holding the activity through the anonymous class.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
