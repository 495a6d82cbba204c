/*
 * Binding helper for HistoryActivity. It looks up the tab layout, pager and back view in a source
 * view and stores them in the activity's fields. Clicks on the back view go to the no-argument
 * onViewClicked through a debouncing listener. Only the back view is kept here, since it alone has
 * a listener to detach. unbind clears all three fields and throws if called a second time.
 */
package com.alvebex.hongtaistaff.activity.mer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.alvebex.hongtaistaff.R;

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  private View llBackView;

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target) {
    // Without an explicit source, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here, with the field name in the message.
    target.tlOrderManage = Utils.findRequiredViewAsType(source, R.id.tl_order_manage, "field 'tlOrderManage'", SlidingTabLayout.class);
    target.vpOrderManage = Utils.findRequiredViewAsType(source, R.id.vp_order_manage, "field 'vpOrderManage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The listener ignores the clicked view and calls the parameterless handler, which matches the
    // single-id @OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlOrderManage = null;
    target.vpOrderManage = null;
    target.llBack = null;

    // Removing the listener releases the anonymous class that holds target.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
