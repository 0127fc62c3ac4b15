/*
 * Connects WalletToWalletActivity's annotated fields to views found under a given root, and routes
 * clicks on iv_back and tv_send_money to onViewClicked. The one-argument constructor uses the
 * activity window's decor view as that root. unbind reverses the work: it nulls the fields,
 * removes both click listeners, and throws if called a second time.
 */
package com.calriria.delivery.clientname.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;

public class WalletToWalletActivity_ViewBinding implements Unbinder {
  private WalletToWalletActivity target;

  private View ivBackView;

  private View tvSendMoneyView;

  public WalletToWalletActivity_ViewBinding(WalletToWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing or has the wrong view type, and the quoted
   * field description goes into the message. A layout that drops or retypes one of these ids
   * therefore fails at bind time.
   */
  public WalletToWalletActivity_ViewBinding(final WalletToWalletActivity target, View source) {
    this.target = target;

    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextViewBold.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The two clickable views are kept in fields so that unbind can remove their listeners later.
    ivBackView = view;
    // DebouncingOnClickListener filters out clicks that repeat in quick succession before
    // forwarding the click to onViewClicked, and the same applies to the send button below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWalletAmountValue = Utils.findRequiredViewAsType(source, R.id.tv_wallet_amount_value, "field 'tvWalletAmountValue'", TextViewBold.class);
    target.etAmountValue = Utils.findRequiredViewAsType(source, R.id.et_amount_value, "field 'etAmountValue'", EditText.class);
    target.etAnotherWalletId = Utils.findRequiredViewAsType(source, R.id.et_another_wallet_id, "field 'etAnotherWalletId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_money, "field 'tvSendMoney' and method 'onViewClicked'");
    target.tvSendMoney = Utils.castView(view, R.id.tv_send_money, "field 'tvSendMoney'", TextViewBold.class);
    tvSendMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WalletToWalletActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw IllegalStateException
    // instead of writing to fields that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivBack = null;
    target.tvWalletAmountValue = null;
    target.etAmountValue = null;
    target.etAnotherWalletId = null;
    target.tvSendMoney = null;
    target.progressbar = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSendMoneyView.setOnClickListener(null);
    tvSendMoneyView = null;
  }
}
