/*
 * Binds FlttInfoActivity's five view fields and sends clicks on ll_go_back to its no-argument
 * onViewClicked. The constructor finds and casts each required view, throwing
 * IllegalStateException if one is missing or has another type. unbind clears the fields and
 * detaches the one listener, and throws if it is called again.
 */
package com.alvebex.hongtaistaff.activity.main;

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

public class FlttInfoActivity_ViewBinding implements Unbinder {
  private FlttInfoActivity target;

  /**
   * Holds the back row, which has no field on the activity, so unbind can remove its listener.
   */
  private View view2131230972;

  @UiThread
  public FlttInfoActivity_ViewBinding(FlttInfoActivity target) {
    // Searches the activity's whole window for every bound id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlttInfoActivity_ViewBinding(final FlttInfoActivity target, View source) {
    this.target = target;

    View view;
    target.ivBackArrow = Utils.findRequiredViewAsType(source, R.id.iv_back_arrow, "field 'ivBackArrow'", ImageView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ll_go_back, "method 'onViewClicked'");
    view2131230972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FlttInfoActivity target = this.target;
    // A second unbind throws here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackArrow = null;
    target.tvTopTitle = null;
    target.title = null;
    target.tvDate = null;
    target.webView = null;

    // Removing the listener releases the activity reference that the anonymous listener captured.
    view2131230972.setOnClickListener(null);
    view2131230972 = null;
  }
}
