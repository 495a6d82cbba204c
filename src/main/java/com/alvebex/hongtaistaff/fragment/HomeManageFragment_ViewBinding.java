/*
 * Connects HomeManageFragment's annotated fields to views in its inflated layout and routes clicks
 * on five views to onViewClicked. The constructor looks up each required view by id, casts it to
 * the field's type, and keeps the clickable views in its own fields so unbind can detach their
 * listeners. unbind nulls the fragment's fields and those listeners, and it may run only once per
 * binding.
 */
package com.alvebex.hongtaistaff.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvebex.hongtaistaff.R;
import com.alvebex.hongtaistaff.view.NoScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeManageFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private HomeManageFragment target;

  /**
   * Clickable views are held here only so unbind can remove their listeners.
   */
  private View view2131230970;

  private View view2131230977;

  private View view2131230978;

  private View view2131230962;

  private View view2131230964;

  @UiThread
  public HomeManageFragment_ViewBinding(final HomeManageFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with the quoted field description if the id is absent from source or
    // the view is of another type.
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.llTopTitle = Utils.findRequiredViewAsType(source, R.id.ll_top_title, "field 'llTopTitle'", LinearLayout.class);
    target.tvHomeNoticeInfo = Utils.findRequiredViewAsType(source, R.id.tv_home_notice_info, "field 'tvHomeNoticeInfo'", TextView.class);
    // For a view that is both a field and a click target, it is found once, then cast for the
    // field and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_home_recycle, "field 'llHomeRecycle' and method 'onViewClicked'");
    target.llHomeRecycle = Utils.castView(view, R.id.ll_home_recycle, "field 'llHomeRecycle'", LinearLayout.class);
    view2131230977 = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable runs on the main
    // thread, so a quick double tap reaches onViewClicked once and starts a single activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_inspection, "field 'llInspection' and method 'onViewClicked'");
    target.llInspection = Utils.castView(view, R.id.ll_inspection, "field 'llInspection'", LinearLayout.class);
    view2131230978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clearance, "field 'llClearance' and method 'onViewClicked'");
    target.llClearance = Utils.castView(view, R.id.ll_clearance, "field 'llClearance'", LinearLayout.class);
    view2131230964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card_binding, "field 'llCardBinding' and method 'onViewClicked'");
    target.llCardBinding = Utils.castView(view, R.id.ll_card_binding, "field 'llCardBinding'", LinearLayout.class);
    view2131230962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nslvGrabOrder = Utils.findRequiredViewAsType(source, R.id.nslv_grab_order, "field 'nslvGrabOrder'", NoScrollListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // ll_fltt is only a click target, and no field on the fragment receives it.
    view = Utils.findRequiredView(source, R.id.ll_fltt, "method 'onViewClicked'");
    view2131230970 = view;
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
    HomeManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call is stopped by the check above.
    this.target = null;

    target.bannerHome = null;
    target.tvTopTitle = null;
    target.llTopTitle = null;
    target.tvHomeNoticeInfo = null;
    target.llHomeRecycle = null;
    target.llInspection = null;
    target.llClearance = null;
    target.llCardBinding = null;
    target.nslvGrabOrder = null;
    target.refreshLayout = null;

    // Listeners are removed so these views stop calling into the fragment once it is unbound.
    view2131230977.setOnClickListener(null);
    view2131230977 = null;
    view2131230978.setOnClickListener(null);
    view2131230978 = null;
    view2131230964.setOnClickListener(null);
    view2131230964 = null;
    view2131230962.setOnClickListener(null);
    view2131230962 = null;
    view2131230970.setOnClickListener(null);
    view2131230970 = null;
  }
}
