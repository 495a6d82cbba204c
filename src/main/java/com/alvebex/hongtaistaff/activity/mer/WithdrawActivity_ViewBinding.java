/*
 * Holds the ButterKnife view binding for WithdrawActivity. The constructor looks up each view by
 * id, stores it in the activity's fields, and attaches a click listener to the withdraw button
 * that calls onViewClicked. unbind nulls every field and removes that listener. Any missing view
 * or wrong view type makes the required-view lookups fail at bind time.
 */
package com.alvebex.hongtaistaff.activity.mer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvebex.hongtaistaff.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  /**
   * The button is kept here so unbind can detach its click listener once the target is cleared.
   */
  private View btnWithdrawView;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // Without an explicit source view, it binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.tvConvertMoney = Utils.findRequiredViewAsType(source, R.id.tv_convert_money, "field 'tvConvertMoney'", TextView.class);
    target.etConvertMoney = Utils.findRequiredViewAsType(source, R.id.et_convert_money, "field 'etConvertMoney'", EditText.class);
    // The button is looked up first as a plain View, so the same reference can carry the listener,
    // and it is then cast to Button for the field.
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    btnWithdrawView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etTrueName = Utils.findRequiredViewAsType(source, R.id.et_true_name, "field 'etTrueName'", EditText.class);
    target.etConvertNumber = Utils.findRequiredViewAsType(source, R.id.et_convert_number, "field 'etConvertNumber'", EditText.class);
    target.rbZfb = Utils.findRequiredViewAsType(source, R.id.rb_zfb, "field 'rbZfb'", RadioButton.class);
    target.rbWx = Utils.findRequiredViewAsType(source, R.id.rb_wx, "field 'rbWx'", RadioButton.class);
    target.rbXx = Utils.findRequiredViewAsType(source, R.id.rb_xx, "field 'rbXx'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConvertMoney = null;
    target.etConvertMoney = null;
    target.btnWithdraw = null;
    target.etTrueName = null;
    target.etConvertNumber = null;
    target.rbZfb = null;
    target.rbWx = null;
    target.rbXx = null;
    target.rg = null;

    // Removing the listener stops the button from holding a reference that would call back into
    // the unbound activity.
    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;
  }
}
