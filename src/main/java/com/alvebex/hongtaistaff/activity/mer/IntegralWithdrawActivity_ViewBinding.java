/*
 * Looks up the back layout under a root view, stores it in IntegralWithdrawActivity.llBack, and
 * makes a click on it call the activity's no-argument onViewClicked(). The view is also kept here
 * so that unbind() can remove the listener. unbind() clears the field and the listener, and throws
 * if run a second time.
 */
package com.alvebex.hongtaistaff.activity.mer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvebex.hongtaistaff.R;

public class IntegralWithdrawActivity_ViewBinding implements Unbinder {
  private IntegralWithdrawActivity target;

  private View view2131230960;

  @UiThread
  public IntegralWithdrawActivity_ViewBinding(IntegralWithdrawActivity target) {
    // Uses the window's decor view as the root when none is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralWithdrawActivity_ViewBinding(final IntegralWithdrawActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    view2131230960 = view;
    // The debouncing listener ignores repeat taps until it re-enables itself, so a double tap does
    // not call onViewClicked twice.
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
    IntegralWithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;

    view2131230960.setOnClickListener(null);
    view2131230960 = null;
  }
}
