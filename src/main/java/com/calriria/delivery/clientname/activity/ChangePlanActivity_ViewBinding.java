/*
 * Binds ChangePlanActivity's back icon, title, plan box and done button, and sends clicks on the
 * back icon and the done button to onViewClicked. Missing or mistyped views make the constructor
 * throw. unbind clears the four fields and both click listeners, and may run only once.
 */
package com.calriria.delivery.clientname.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calriria.delivery.clientname.R;

public class ChangePlanActivity_ViewBinding implements Unbinder {
  /**
   * A null target after unbind marks the bindings as released.
   */
  private ChangePlanActivity target;

  private View ivBackViewRef;
  private View btnDoneViewRef;

  public ChangePlanActivity_ViewBinding(ChangePlanActivity target) {
    // Uses the window's decor view as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePlanActivity_ViewBinding(final ChangePlanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackViewRef = view;
    // Debounced, so rapid repeat taps on the back icon or the done button reach onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTile = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTile'", TextView.class);
    target.etPlan = Utils.findRequiredViewAsType(source, R.id.et_plan, "field 'etPlan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onViewClicked'");
    target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", TextView.class);
    btnDoneViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePlanActivity target = this.target;
    // A repeated unbind throws IllegalStateException rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTile = null;
    target.etPlan = null;
    target.btnDone = null;

    // The listener references are kept from construction solely for this removal.
    ivBackViewRef.setOnClickListener(null);
    ivBackViewRef = null;
    btnDoneViewRef.setOnClickListener(null);
    btnDoneViewRef = null;
  }
}
