/*
 * Binds MyFragment's six views by id and gives the four text entries debounced click listeners
 * that forward to onViewClicked. unbind clears the fields and listeners again, and it may run only
 * once.
 */
package com.alvebex.hongtaistaff.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvebex.hongtaistaff.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * References to the four clickable views are kept only so unbind can detach their listeners.
   */
  private View tvWaitOrderView;

  private View tvOrderView;

  private View tvCompleteView;

  private View tvSetView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field when the id is absent, so the
    // layout must contain every bound id.
    view = Utils.findRequiredView(source, R.id.tv_wait_order, "field 'tvWaitOrder' and method 'onViewClicked'");
    target.tvWaitOrder = Utils.castView(view, R.id.tv_wait_order, "field 'tvWaitOrder'", TextView.class);
    tvWaitOrderView = view;
    // All four listeners forward to the same onViewClicked, which tells them apart by view id; a
    // repeat click arriving before the previous one is handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onViewClicked'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set, "field 'tvSet' and method 'onViewClicked'");
    target.tvSet = Utils.castView(view, R.id.tv_set, "field 'tvSet'", TextView.class);
    tvSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The avatar and the name are display only and get no listener.
    target.circleIvAvatar = Utils.findRequiredViewAsType(source, R.id.circle_iv_avatar, "field 'circleIvAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWaitOrder = null;
    target.tvOrder = null;
    target.tvComplete = null;
    target.tvSet = null;
    target.circleIvAvatar = null;
    target.tvName = null;

    // Listeners are detached so the views no longer reach the fragment after unbinding.
    tvWaitOrderView.setOnClickListener(null);
    tvWaitOrderView = null;
    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    tvSetView.setOnClickListener(null);
    tvSetView = null;
  }
}
