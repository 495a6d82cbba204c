/*
 * Connects IntegralScanActivity's fields to views found under a root view, and sends clicks on
 * three of those views to the activity's onViewClicked(View). The constructor fills the fields and
 * keeps each clickable view, so that unbind() can later remove its listener. unbind() must come
 * after construction and may run only once: a second call finds target already null and throws.
 */
package com.alvebex.hongtaistaff.activity.mer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvebex.hongtaistaff.R;

public class IntegralScanActivity_ViewBinding implements Unbinder {
  private IntegralScanActivity target;

  /**
   * The three clickable views are kept here because unbind() needs them to remove their listeners
   * after the activity's fields are cleared; tv_submit has no activity field at all.
   */
  private View view2131230960;

  private View view2131230937;

  private View view2131231226;

  @UiThread
  public IntegralScanActivity_ViewBinding(IntegralScanActivity target) {
    // With no root given, the window's decor view is the root, so every id must be found somewhere
    // in the activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralScanActivity_ViewBinding(final IntegralScanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131230960 = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners pass the clicked view, so onViewClicked must tell back, scan and
        // submit apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    // et_account is cast only to TextView, so any TextView subclass in the layout, EditText
    // included, passes the check.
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
    target.etGoods = Utils.findRequiredViewAsType(source, R.id.et_goods, "field 'etGoods'", EditText.class);
    target.etCutIntegral = Utils.findRequiredViewAsType(source, R.id.et_cut_integral, "field 'etCutIntegral'", EditText.class);
    // tv_submit only needs a listener, so the view is looked up without a cast and no activity
    // field is set.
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
    IntegralScanActivity target = this.target;
    // A second unbind() finds target already null and fails here, before touching the cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.textView = null;
    target.etAccount = null;
    target.ivScan = null;
    target.etGoods = null;
    target.etCutIntegral = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer reference the activity.
    view2131230960.setOnClickListener(null);
    view2131230960 = null;
    view2131230937.setOnClickListener(null);
    view2131230937 = null;
    view2131231226.setOnClickListener(null);
    view2131231226 = null;
  }
}
