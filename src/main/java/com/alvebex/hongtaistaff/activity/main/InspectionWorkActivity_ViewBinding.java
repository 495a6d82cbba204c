/*
 * Each view is looked up in the source by id and, where the activity has a field for it, cast into
 * that field. The four clickable views get debounced listeners that pass the clicked view to
 * onViewClicked. unbind then nulls the fields and removes the listeners. The one-argument
 * constructor binds against the activity window's decor view, so the content view must already be
 * set when it is called.
 */
package com.alvebex.hongtaistaff.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvebex.hongtaistaff.R;

/**
 * Wires InspectionWorkActivity's annotated fields and click handler to views looked up by id.
 * unbind reverses this and may be called only once.
 */
public class InspectionWorkActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that is how a second unbind is detected.
   */
  private InspectionWorkActivity target;

  /**
   * Kept only so unbind can detach the click listeners. ll_community and tv_submit have no field
   * in the activity, so their views are held only here.
   */
  private View llBackView;
  private View llLocationView;
  private View llCommunityView;
  private View tvSubmitView;

  @UiThread
  public InspectionWorkActivity_ViewBinding(InspectionWorkActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionWorkActivity_ViewBinding(final InspectionWorkActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is missing or the
    // view has another type.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // All four clickable views share the one debounced onViewClicked(View).
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views are only assigned to fields; they get no listeners and so need no View kept
    // here.
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.rlNotifyContent = Utils.findRequiredViewAsType(source, R.id.rl_notify_content, "field 'rlNotifyContent'", RelativeLayout.class);
    target.tvCommunityName = Utils.findRequiredViewAsType(source, R.id.tv_community_name, "field 'tvCommunityName'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rvPut = Utils.findRequiredViewAsType(source, R.id.rv_put, "field 'rvPut'", RecyclerView.class);
    // Only the click is wanted from this view; onViewClicked tells it apart from the others by the
    // view it receives.
    view = Utils.findRequiredView(source, R.id.ll_community, "method 'onViewClicked'");
    llCommunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so even a partly finished unbind counts as done.
    this.target = null;

    target.llBack = null;
    target.llLocation = null;
    target.nsv = null;
    target.rlNotifyContent = null;
    target.tvCommunityName = null;
    target.rv = null;
    target.rvPut = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the final target.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    llCommunityView.setOnClickListener(null);
    llCommunityView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
