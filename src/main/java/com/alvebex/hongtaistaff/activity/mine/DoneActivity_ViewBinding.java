/*
 * Connects DoneActivity to its layout. The constructor finds the tab layout, pager and back view
 * in a source view, stores them on the activity and sends back clicks to onViewClicked, which
 * takes no view argument. unbind clears the fields and the listener and may run only once.
 */
package com.alvebex.hongtaistaff.activity.mine;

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

public class DoneActivity_ViewBinding implements Unbinder {
  private DoneActivity target;

  private View llBackView;

  @UiThread
  public DoneActivity_ViewBinding(DoneActivity target) {
    // With no source given, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoneActivity_ViewBinding(final DoneActivity target, View source) {
    this.target = target;

    View view;
    target.tlOrderManage = Utils.findRequiredViewAsType(source, R.id.tl_order_manage, "field 'tlOrderManage'", SlidingTabLayout.class);
    target.vpOrderManage = Utils.findRequiredViewAsType(source, R.id.vp_order_manage, "field 'vpOrderManage'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    // Only the back view gets a listener, so it alone is held here for unbind to detach.
    llBackView = view;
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
    DoneActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlOrderManage = null;
    target.vpOrderManage = null;
    target.llBack = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
