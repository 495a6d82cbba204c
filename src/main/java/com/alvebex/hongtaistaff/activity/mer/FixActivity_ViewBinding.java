/*
 * Connects FixActivity's layout to its fields and click handler. It finds the back, remark,
 * picture and fix views in a source view and casts them into the activity's fields. Clicks on
 * back, picture and fix go to onViewClicked through debouncing listeners. References to the three
 * clickable views are kept so unbind can detach their listeners. unbind clears everything and
 * works once, and a second call throws.
 */
package com.alvebex.hongtaistaff.activity.mer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvebex.hongtaistaff.R;

public class FixActivity_ViewBinding implements Unbinder {
  private FixActivity target;

  private View llGoBackView;
  private View ivPicView;
  private View btnFixView;

  @UiThread
  public FixActivity_ViewBinding(FixActivity target) {
    // Without an explicit source, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FixActivity_ViewBinding(final FixActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.ll_go_back, "field 'llGoBack' and method 'onViewClicked'");
    target.llGoBack = Utils.castView(view, R.id.ll_go_back, "field 'llGoBack'", LinearLayout.class);
    llGoBackView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on a button does not
    // submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remark field has no click handler, so no view reference is kept for it.
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    ivPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fix, "field 'btnFix' and method 'onViewClicked'");
    target.btnFix = Utils.castView(view, R.id.btn_fix, "field 'btnFix'", Button.class);
    btnFixView = view;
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
    FixActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind fails fast instead of touching
    // nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llGoBack = null;
    target.etRemark = null;
    target.ivPic = null;
    target.btnFix = null;

    // Detaching the listeners drops the anonymous classes that capture target, so the views no
    // longer hold the activity.
    llGoBackView.setOnClickListener(null);
    llGoBackView = null;
    ivPicView.setOnClickListener(null);
    ivPicView = null;
    btnFixView.setOnClickListener(null);
    btnFixView = null;
  }
}
