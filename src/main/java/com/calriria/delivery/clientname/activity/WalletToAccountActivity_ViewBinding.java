/*
 * Fills WalletToAccountActivity's annotated fields from its layout and routes clicks on the back,
 * send and bank-name views to the single onViewClicked method, which tells them apart by view id.
 * The three clickable views are kept in fields so that unbind can detach their listeners after
 * nulling the activity's fields.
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
import com.calriria.delivery.clientname.utility.textview.TextViewMedium;

public class WalletToAccountActivity_ViewBinding implements Unbinder {
  private WalletToAccountActivity target;

  /**
   * These three fields hold the clickable views only so unbind can clear their listeners; the
   * activity's own fields are nulled separately.
   */
  private View ivBackView;

  private View tvSendMoneyView;

  private View tvBankNameView;

  /**
   * Uses the window's decor view as the lookup root, covering the whole content layout.
   */
  public WalletToAccountActivity_ViewBinding(WalletToAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletToAccountActivity_ViewBinding(final WalletToAccountActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw with the field name in the message when the id is missing or the type
    // does not match.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextViewBold.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWalletAmount = Utils.findRequiredViewAsType(source, R.id.tv_wallet_amount_value, "field 'tvWalletAmount'", TextViewBold.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.etAccountNumber = Utils.findRequiredViewAsType(source, R.id.et_account_number, "field 'etAccountNumber'", EditText.class);
    // The send view gets the same handler; onViewClicked then validates the input and may start
    // the transfer request.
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
    // The bank-name view is both a display label and the trigger for the bank selection dialog.
    view = Utils.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName' and method 'onViewClicked'");
    target.tvBankName = Utils.castView(view, R.id.tv_bank_name, "field 'tvBankName'", TextViewMedium.class);
    tvBankNameView = view;
    // Each debouncing listener ignores a click while the previous one is still being handled,
    // which limits double taps on send to one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletToAccountActivity target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivBack = null;
    target.tvWalletAmount = null;
    target.etAmount = null;
    target.etAccountNumber = null;
    target.tvSendMoney = null;
    target.progressbar = null;
    target.tvBankName = null;

    // Each listener is removed before its field is cleared, so none of the views keeps a reference
    // to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSendMoneyView.setOnClickListener(null);
    tvSendMoneyView = null;
    tvBankNameView.setOnClickListener(null);
    tvBankNameView = null;
  }
}
