/*
 * Links AccountToWalletActivity's fields to the views in its layout and sends clicks on six of
 * those views to onViewClicked; unbind undoes all of this. The constructor looks up each view in
 * the source root and casts it to the field's type. It keeps its own reference to every clickable
 * view so unbind can clear that view's listener. Each listener is a DebouncingOnClickListener that
 * passes the clicked view on. unbind may run only once, since it clears target first and a second
 * call throws.
 */
package com.calriria.delivery.clientname.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;

public class AccountToWalletActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private AccountToWalletActivity target;

  /**
   * Clickable views are held here, separate from the activity fields, so unbind can still remove
   * their listeners after nulling those fields.
   */
  private View ivBackView;

  private View tvAddMoneyView;

  private View ivCancelView;

  private View ivRaveView;

  private View ivPaystackView;

  private View tvCancelView;

  @UiThread
  public AccountToWalletActivity_ViewBinding(AccountToWalletActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountToWalletActivity_ViewBinding(final AccountToWalletActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the view is missing or has another type; the description string names
    // the field or method for that error.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextViewBold.class);
    // Clickable views are first found as a plain View so the same object can be cast for the field
    // and also receive the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener filters rapid repeated clicks before forwarding the view
    // to onViewClicked, where the view id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_money, "field 'tvAddMoney' and method 'onViewClicked'");
    target.tvAddMoney = Utils.castView(view, R.id.tv_add_money, "field 'tvAddMoney'", TextViewBold.class);
    tvAddMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_alert, "field 'bottomSheet'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rave, "field 'ivRave' and method 'onViewClicked'");
    target.ivRave = Utils.castView(view, R.id.iv_rave, "field 'ivRave'", ImageView.class);
    ivRaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_paystack, "field 'ivPaystack' and method 'onViewClicked'");
    target.ivPaystack = Utils.castView(view, R.id.iv_paystack, "field 'ivPaystack'", ImageView.class);
    ivPaystackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWalletAmount = Utils.findRequiredViewAsType(source, R.id.tv_wallet_amount_value, "field 'tvWalletAmount'", TextViewBold.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextViewBold.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAmountValue = Utils.findRequiredViewAsType(source, R.id.et_amount_value, "field 'etAmountValue'", EditText.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountToWalletActivity target = this.target;
    // Reading target into a local and clearing the field before anything else makes any later
    // unbind throw instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivBack = null;
    target.tvAddMoney = null;
    target.bottomSheet = null;
    target.ivCancel = null;
    target.ivRave = null;
    target.ivPaystack = null;
    target.tvWalletAmount = null;
    target.tvCancel = null;
    target.etAmountValue = null;
    target.progressbar = null;

    // Removing the listeners stops the views from keeping references to the activity through the
    // click callbacks.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAddMoneyView.setOnClickListener(null);
    tvAddMoneyView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    ivRaveView.setOnClickListener(null);
    ivRaveView = null;
    ivPaystackView.setOnClickListener(null);
    ivPaystackView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
