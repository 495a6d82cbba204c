/*
 * Fills SysInfoActivity's five view fields from a root view and makes a click on ll_go_back call
 * the activity's onViewClicked(). The back layout has no matching field, so the only reference to
 * it is kept here for unbind(). unbind() nulls the fields, removes that listener and throws if
 * called again.
 */
package com.alvebex.hongtaistaff.activity.mer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvebex.hongtaistaff.R;

public class SysInfoActivity_ViewBinding implements Unbinder {
  private SysInfoActivity target;

  private View view2131230972;

  @UiThread
  public SysInfoActivity_ViewBinding(SysInfoActivity target) {
    // Defaults the root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SysInfoActivity_ViewBinding(final SysInfoActivity target, View source) {
    this.target = target;

    View view;
    target.ivBackArrow = Utils.findRequiredViewAsType(source, R.id.iv_back_arrow, "field 'ivBackArrow'", ImageView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    // Looked up without a cast because only the listener needs the view; a missing id still
    // throws, and the message names the method.
    view = Utils.findRequiredView(source, R.id.ll_go_back, "method 'onViewClicked'");
    view2131230972 = view;
    // Debounced, so a quick second tap does not reach onViewClicked before the listener re-enables
    // itself.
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
    SysInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackArrow = null;
    target.tvTopTitle = null;
    target.title = null;
    target.tvDate = null;
    target.webView = null;

    view2131230972.setOnClickListener(null);
    view2131230972 = null;
  }
}
