/*
 * Binds CleanWorkActivity's annotated fields to views found by id under a root view, casting each
 * view to the field's type. Four of those views also get click listeners that all forward to
 * onViewClicked, which switches on the view id. unbind reverses this: it nulls every bound field
 * and detaches the four listeners, and a second call throws.
 */
package com.alvebex.hongtaistaff.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvebex.hongtaistaff.R;

public class CleanWorkActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CleanWorkActivity target;

  /**
   * Kept only so unbind can remove the click listeners set on these views.
   */
  private View llBackView;
  private View llCommunityView;
  private View llCommunityLjtView;
  private View tvClearDoneView;

  @UiThread
  public CleanWorkActivity_ViewBinding(CleanWorkActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CleanWorkActivity_ViewBinding(final CleanWorkActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the text names the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener drops a second click arriving before the first has been handled, so
    // a quick double tap does not trigger the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Finds the view and casts it to the field's declared type in one step, failing if either is
    // wrong.
    target.tvCommunityName = Utils.findRequiredViewAsType(source, R.id.tv_community_name, "field 'tvCommunityName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_community, "field 'llCommunity' and method 'onViewClicked'");
    target.llCommunity = Utils.castView(view, R.id.ll_community, "field 'llCommunity'", LinearLayout.class);
    llCommunityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommunityLjt = Utils.findRequiredViewAsType(source, R.id.tv_community_ljt, "field 'tvCommunityLjt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_community_ljt, "field 'llCommunityLjt' and method 'onViewClicked'");
    target.llCommunityLjt = Utils.castView(view, R.id.ll_community_ljt, "field 'llCommunityLjt'", LinearLayout.class);
    llCommunityLjtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etUnit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'etUnit'", EditText.class);
    target.etPerson = Utils.findRequiredViewAsType(source, R.id.et_person, "field 'etPerson'", EditText.class);
    target.etKind = Utils.findRequiredViewAsType(source, R.id.et_kind, "field 'etKind'", TextView.class);
    target.rbChuyu = Utils.findRequiredViewAsType(source, R.id.rb_chuyu, "field 'rbChuyu'", CheckBox.class);
    target.rbSuliao = Utils.findRequiredViewAsType(source, R.id.rb_suliao, "field 'rbSuliao'", CheckBox.class);
    target.rbZhizhang = Utils.findRequiredViewAsType(source, R.id.rb_zhizhang, "field 'rbZhizhang'", CheckBox.class);
    target.rbBoli = Utils.findRequiredViewAsType(source, R.id.rb_boli, "field 'rbBoli'", CheckBox.class);
    target.rbJinshu = Utils.findRequiredViewAsType(source, R.id.rb_jinshu, "field 'rbJinshu'", CheckBox.class);
    target.rbQita = Utils.findRequiredViewAsType(source, R.id.rb_qita, "field 'rbQita'", CheckBox.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.llSuliao = Utils.findRequiredViewAsType(source, R.id.ll_suliao, "field 'llSuliao'", LinearLayout.class);
    target.etWeightZhizhang = Utils.findRequiredViewAsType(source, R.id.et_weight_zhizhang, "field 'etWeightZhizhang'", EditText.class);
    target.llZhizhang = Utils.findRequiredViewAsType(source, R.id.ll_zhizhang, "field 'llZhizhang'", LinearLayout.class);
    target.etWeightBoli = Utils.findRequiredViewAsType(source, R.id.et_weight_boli, "field 'etWeightBoli'", EditText.class);
    target.llBoli = Utils.findRequiredViewAsType(source, R.id.ll_boli, "field 'llBoli'", LinearLayout.class);
    target.etWeightJinshu = Utils.findRequiredViewAsType(source, R.id.et_weight_jinshu, "field 'etWeightJinshu'", EditText.class);
    target.llJinshu = Utils.findRequiredViewAsType(source, R.id.ll_jinshu, "field 'llJinshu'", LinearLayout.class);
    // The submit view is bound for its click only and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_clear_done, "method 'onViewClicked'");
    tvClearDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the target reference before nulling fields, so the state check fails on any later call.
   */
  @Override
  @CallSuper
  public void unbind() {
    CleanWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBack = null;
    target.tvCommunityName = null;
    target.llCommunity = null;
    target.tvCommunityLjt = null;
    target.llCommunityLjt = null;
    target.etUnit = null;
    target.etPerson = null;
    target.etKind = null;
    target.rbChuyu = null;
    target.rbSuliao = null;
    target.rbZhizhang = null;
    target.rbBoli = null;
    target.rbJinshu = null;
    target.rbQita = null;
    target.etWeight = null;
    target.etAddress = null;
    target.llSuliao = null;
    target.etWeightZhizhang = null;
    target.llZhizhang = null;
    target.etWeightBoli = null;
    target.llBoli = null;
    target.etWeightJinshu = null;
    target.llJinshu = null;

    // Detaching the listeners drops their references to the activity before the view references
    // are released.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llCommunityView.setOnClickListener(null);
    llCommunityView = null;
    llCommunityLjtView.setOnClickListener(null);
    llCommunityLjtView = null;
    tvClearDoneView.setOnClickListener(null);
    tvClearDoneView = null;
  }
}
