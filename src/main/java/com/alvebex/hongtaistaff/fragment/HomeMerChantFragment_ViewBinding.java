/*
 * Connects HomeMerChantFragment's annotated fields and click handler to its inflated layout. The
 * constructor finds each view by id, casts it to the field's type and assigns it; for the thirteen
 * clickable views it also installs a debouncing listener that forwards the click to onViewClicked.
 * unbind reverses all of this: it nulls every fragment field, removes each listener and drops its
 * own view references. A second unbind throws, so each binding is released exactly once.
 */
package com.alvebex.hongtaistaff.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvebex.hongtaistaff.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeMerChantFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the views; unbind sets it to null and uses that to detect a repeated
   * call.
   */
  private HomeMerChantFragment target;

  /**
   * Each View field below keeps a clickable view that received a listener, so unbind can remove
   * that listener and then drop the reference. The pairing with an id comes only from the
   * assignments in the constructor.
   */
  private View view2131230986;

  private View view2131230985;

  private View view2131230987;

  private View view2131230974;

  private View view2131230981;

  private View view2131230995;

  private View view2131230975;

  private View view2131230982;

  private View view2131230988;

  private View view2131230967;

  private View view2131230989;

  private View view2131230968;

  private View view2131230938;

  /**
   * Runs on the UI thread with source as the fragment's inflated root. The required finders fail
   * with an exception when an id is missing or the view has the wrong type, instead of leaving a
   * field null.
   */
  @UiThread
  public HomeMerChantFragment_ViewBinding(final HomeMerChantFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, cast and stored in the fragment
    // field, kept in its own field, then given a listener.
    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.llTopTitle = Utils.findRequiredViewAsType(source, R.id.ll_top_title, "field 'llTopTitle'", LinearLayout.class);
    target.bannerHomeMerchant = Utils.findRequiredViewAsType(source, R.id.banner_home_merchant, "field 'bannerHomeMerchant'", Banner.class);
    view = Utils.findRequiredView(source, R.id.ll_points_scan, "field 'llPointsScan' and method 'onViewClicked'");
    target.llPointsScan = Utils.castView(view, R.id.ll_points_scan, "field 'llPointsScan'", LinearLayout.class);
    view2131230986 = view;
    // The debouncing listener reports a rapid repeat tap only once, so a quick double tap on a
    // tile does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_points_convert, "field 'llPointsConvert' and method 'onViewClicked'");
    target.llPointsConvert = Utils.castView(view, R.id.ll_points_convert, "field 'llPointsConvert'", LinearLayout.class);
    view2131230985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_points_withdraw, "field 'llPointsWithdraw' and method 'onViewClicked'");
    target.llPointsWithdraw = Utils.castView(view, R.id.ll_points_withdraw, "field 'llPointsWithdraw'", LinearLayout.class);
    view2131230987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_history_record, "field 'llHistoryRecord' and method 'onViewClicked'");
    target.llHistoryRecord = Utils.castView(view, R.id.ll_history_record, "field 'llHistoryRecord'", LinearLayout.class);
    view2131230974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_machine_clean, "field 'llMachineClean' and method 'onViewClicked'");
    target.llMachineClean = Utils.castView(view, R.id.ll_machine_clean, "field 'llMachineClean'", LinearLayout.class);
    view2131230981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tunnel_clean, "field 'llTunnelClean' and method 'onViewClicked'");
    target.llTunnelClean = Utils.castView(view, R.id.ll_tunnel_clean, "field 'llTunnelClean'", LinearLayout.class);
    view2131230995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_clean, "field 'llHomeClean' and method 'onViewClicked'");
    target.llHomeClean = Utils.castView(view, R.id.ll_home_clean, "field 'llHomeClean'", LinearLayout.class);
    view2131230975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nearby_express, "field 'llNearbyExpress' and method 'onViewClicked'");
    target.llNearbyExpress = Utils.castView(view, R.id.ll_nearby_express, "field 'llNearbyExpress'", LinearLayout.class);
    view2131230982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_property_notice, "field 'llPropertyNotice' and method 'onViewClicked'");
    target.llPropertyNotice = Utils.castView(view, R.id.ll_property_notice, "field 'llPropertyNotice'", LinearLayout.class);
    view2131230988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_community_news, "field 'llCommunityNews' and method 'onViewClicked'");
    target.llCommunityNews = Utils.castView(view, R.id.ll_community_news, "field 'llCommunityNews'", LinearLayout.class);
    view2131230967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_repair, "field 'llRepair' and method 'onViewClicked'");
    target.llRepair = Utils.castView(view, R.id.ll_repair, "field 'llRepair'", LinearLayout.class);
    view2131230989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_complain, "field 'llComplain' and method 'onViewClicked'");
    target.llComplain = Utils.castView(view, R.id.ll_complain, "field 'llComplain'", LinearLayout.class);
    view2131230968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // refreshLayout gets no listener here; the fragment installs its own refresh listener when
    // first shown.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The settings icon is bound and wired like the tiles even though the fragment hides it right
    // after binding.
    view = Utils.findRequiredView(source, R.id.iv_set, "field 'ivSet' and method 'onViewClicked'");
    target.ivSet = Utils.castView(view, R.id.iv_set, "field 'ivSet'", ImageView.class);
    view2131230938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this implementation, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeMerChantFragment target = this.target;
    // A second call finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every bound view field on the fragment is null, so fragment code running
    // later sees null fields rather than views of the old layout.
    target.tvTopTitle = null;
    target.llTopTitle = null;
    target.bannerHomeMerchant = null;
    target.llPointsScan = null;
    target.llPointsConvert = null;
    target.llPointsWithdraw = null;
    target.llHistoryRecord = null;
    target.llMachineClean = null;
    target.llTunnelClean = null;
    target.llHomeClean = null;
    target.llNearbyExpress = null;
    target.llPropertyNotice = null;
    target.llCommunityNews = null;
    target.llRepair = null;
    target.llComplain = null;
    target.refreshLayout = null;
    target.ivSet = null;

    // Each listener is removed before the reference is dropped, so the views no longer hold a
    // handler that points back to the fragment.
    view2131230986.setOnClickListener(null);
    view2131230986 = null;
    view2131230985.setOnClickListener(null);
    view2131230985 = null;
    view2131230987.setOnClickListener(null);
    view2131230987 = null;
    view2131230974.setOnClickListener(null);
    view2131230974 = null;
    view2131230981.setOnClickListener(null);
    view2131230981 = null;
    view2131230995.setOnClickListener(null);
    view2131230995 = null;
    view2131230975.setOnClickListener(null);
    view2131230975 = null;
    view2131230982.setOnClickListener(null);
    view2131230982 = null;
    view2131230988.setOnClickListener(null);
    view2131230988 = null;
    view2131230967.setOnClickListener(null);
    view2131230967 = null;
    view2131230989.setOnClickListener(null);
    view2131230989 = null;
    view2131230968.setOnClickListener(null);
    view2131230968 = null;
    view2131230938.setOnClickListener(null);
    view2131230938 = null;
  }
}
