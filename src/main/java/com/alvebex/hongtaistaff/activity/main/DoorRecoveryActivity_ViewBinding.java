/*
 * Wires a DoorRecoveryActivity's views into its fields and sends clicks on five views to the
 * activity's single onViewClicked(View) handler. The constructor looks up every id under a root
 * view and casts each view to its field's type. It attaches the click listeners and keeps the five
 * clickable views in fields of its own. unbind reverses this once: it clears the activity's view
 * fields and detaches those listeners, and a second call throws.
 */
package com.alvebex.hongtaistaff.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvebex.hongtaistaff.R;

public class DoorRecoveryActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which also marks the bindings as cleared.
   */
  private DoorRecoveryActivity target;

  /**
   * These five fields each keep a view that was given a click listener, so unbind can detach that
   * listener later.
   */
  private View view2131230960;

  private View view2131230980;

  private View view2131230937;

  private View view2131230983;

  private View view2131231226;

  /**
   * Searches the whole window, so every id must be present somewhere under the activity's decor
   * view.
   */
  @UiThread
  public DoorRecoveryActivity_ViewBinding(DoorRecoveryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoorRecoveryActivity_ViewBinding(final DoorRecoveryActivity target, View source) {
    this.target = target;

    View view;
    // ll_back is both a field and a click source, so it is found once, cast for the field and then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131230960 = view;
    // The debouncing listener ignores a rapid repeat click and passes the clicked view on, so
    // onViewClicked can switch on its id. The anonymous listener captures target, which is why
    // unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    view2131230980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    // et_account is cast to TextView here, so the activity's field must be a TextView or a
    // supertype of it.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    view2131230937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.etIntegral = Utils.findRequiredViewAsType(source, R.id.et_integral, "field 'etIntegral'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rbChuyu = Utils.findRequiredViewAsType(source, R.id.rb_chuyu, "field 'rbChuyu'", CheckBox.class);
    target.rbSuliao = Utils.findRequiredViewAsType(source, R.id.rb_suliao, "field 'rbSuliao'", CheckBox.class);
    target.rbZhizhang = Utils.findRequiredViewAsType(source, R.id.rb_zhizhang, "field 'rbZhizhang'", CheckBox.class);
    target.rbBoli = Utils.findRequiredViewAsType(source, R.id.rb_boli, "field 'rbBoli'", CheckBox.class);
    target.rbJinshu = Utils.findRequiredViewAsType(source, R.id.rb_jinshu, "field 'rbJinshu'", CheckBox.class);
    target.rbQita = Utils.findRequiredViewAsType(source, R.id.rb_qita, "field 'rbQita'", CheckBox.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_order_id, "field 'llOrderId' and method 'onViewClicked'");
    target.llOrderId = Utils.castView(view, R.id.ll_order_id, "field 'llOrderId'", LinearLayout.class);
    view2131230983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.llSuliao = Utils.findRequiredViewAsType(source, R.id.ll_suliao, "field 'llSuliao'", LinearLayout.class);
    target.etWeightZhizhang = Utils.findRequiredViewAsType(source, R.id.et_weight_zhizhang, "field 'etWeightZhizhang'", EditText.class);
    target.llZhizhang = Utils.findRequiredViewAsType(source, R.id.ll_zhizhang, "field 'llZhizhang'", LinearLayout.class);
    target.etWeightBoli = Utils.findRequiredViewAsType(source, R.id.et_weight_boli, "field 'etWeightBoli'", EditText.class);
    target.llBoli = Utils.findRequiredViewAsType(source, R.id.ll_boli, "field 'llBoli'", LinearLayout.class);
    target.etWeightJinshu = Utils.findRequiredViewAsType(source, R.id.et_weight_jinshu, "field 'etWeightJinshu'", EditText.class);
    target.llJinshu = Utils.findRequiredViewAsType(source, R.id.ll_jinshu, "field 'llJinshu'", LinearLayout.class);
    target.ivSuliao = Utils.findRequiredViewAsType(source, R.id.iv_suliao, "field 'ivSuliao'", ImageView.class);
    target.ivZhizhang = Utils.findRequiredViewAsType(source, R.id.iv_zhizhang, "field 'ivZhizhang'", ImageView.class);
    target.ivBoli = Utils.findRequiredViewAsType(source, R.id.iv_boli, "field 'ivBoli'", ImageView.class);
    target.ivJinshu = Utils.findRequiredViewAsType(source, R.id.iv_jinshu, "field 'ivJinshu'", ImageView.class);
    // tv_submit only takes clicks and has no field on the activity; it is still kept here so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view2131231226 = view;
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
    DoorRecoveryActivity target = this.target;
    // Reading and clearing target first makes a repeated unbind fail at once instead of nulling
    // the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even while the activity object lives on.
    target.llBack = null;
    target.llLocation = null;
    target.textView = null;
    target.etAccount = null;
    target.ivScan = null;
    target.etWeight = null;
    target.etIntegral = null;
    target.rv = null;
    target.rbChuyu = null;
    target.rbSuliao = null;
    target.rbZhizhang = null;
    target.rbBoli = null;
    target.rbJinshu = null;
    target.rbQita = null;
    target.etRemark = null;
    target.tvOrderId = null;
    target.llOrderId = null;
    target.tvLocation = null;
    target.llSuliao = null;
    target.etWeightZhizhang = null;
    target.llZhizhang = null;
    target.etWeightBoli = null;
    target.llBoli = null;
    target.etWeightJinshu = null;
    target.llJinshu = null;
    target.ivSuliao = null;
    target.ivZhizhang = null;
    target.ivBoli = null;
    target.ivJinshu = null;

    // Detaching each listener breaks the link from the view back to the activity through the
    // captured target. Nulling the field then drops this object's own hold on the view.
    view2131230960.setOnClickListener(null);
    view2131230960 = null;
    view2131230980.setOnClickListener(null);
    view2131230980 = null;
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
    view2131230983.setOnClickListener(null);
    view2131230983 = null;
    view2131231226.setOnClickListener(null);
    view2131231226 = null;
  }
}
