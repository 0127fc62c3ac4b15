/*
 * Connects PaymentWalletActivity's annotated fields to views under a given root view and sends
 * clicks on six of them to the activity's onViewClicked. The constructor looks each view up by id,
 * casts it to the field's type and, for clickable views, keeps a private reference so unbind can
 * later detach the listener. unbind clears every field and listener and may run only once; a
 * second call throws IllegalStateException.
 */
package com.calriria.delivery.clientname.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;
import com.calriria.delivery.clientname.utility.textview.TextViewMedium;

public class PaymentWalletActivity_ViewBinding implements Unbinder {
  /**
   * Nulled on unbind, which also makes it the marker that bindings are already cleared.
   */
  private PaymentWalletActivity target;

  /**
   * One field per clickable view, kept only so unbind can remove its listener; views without click
   * handling are not stored.
   */
  private View viewIvBack;

  private View viewLlWalletToWallet;

  private View viewLlAccountToWallet;

  private View viewLlWalletToAccount;

  private View viewLlPaymentHistory;

  private View viewTvTransactions;

  /**
   * Uses the window's decor view as the root, so it works only after setContentView has placed
   * every bound id in the activity's content.
   */
  public PaymentWalletActivity_ViewBinding(PaymentWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentWalletActivity_ViewBinding(final PaymentWalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType raises an error naming the field when the id is absent or the view
    // has another type, instead of leaving the field null.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextViewBold.class);
    // The description names both the field and the click method, so a lookup error points to every
    // use of this id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores repeated clicks arriving in quick succession, so a double
    // tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet_to_wallet, "field 'llWalletToWallet' and method 'onViewClicked'");
    target.llWalletToWallet = Utils.castView(view, R.id.ll_wallet_to_wallet, "field 'llWalletToWallet'", LinearLayout.class);
    viewLlWalletToWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_to_wallet, "field 'llAccountToWallet' and method 'onViewClicked'");
    target.llAccountToWallet = Utils.castView(view, R.id.ll_account_to_wallet, "field 'llAccountToWallet'", LinearLayout.class);
    viewLlAccountToWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet_to_account, "field 'llWalletToAccount' and method 'onViewClicked'");
    target.llWalletToAccount = Utils.castView(view, R.id.ll_wallet_to_account, "field 'llWalletToAccount'", LinearLayout.class);
    viewLlWalletToAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_payment_history, "field 'llPaymentHistory' and method 'onViewClicked'");
    target.llPaymentHistory = Utils.castView(view, R.id.ll_payment_history, "field 'llPaymentHistory'", LinearLayout.class);
    viewLlPaymentHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The progress bar, balance labels and cards have no click binding, so they use the combined
    // find-and-cast helper and need no stored reference.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.tvCreditLimit = Utils.findRequiredViewAsType(source, R.id.tv_credit_limit, "field 'tvCreditLimit'", TextViewBold.class);
    target.tvWalletBalance = Utils.findRequiredViewAsType(source, R.id.tv_wallet_balance, "field 'tvWalletBalance'", TextViewBold.class);
    view = Utils.findRequiredView(source, R.id.tv_transactions, "field 'tvTransactions' and method 'onViewClicked'");
    target.tvTransactions = Utils.castView(view, R.id.tv_transactions, "field 'tvTransactions'", TextViewMedium.class);
    viewTvTransactions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cvWalletToWallet = Utils.findRequiredViewAsType(source, R.id.cv_wallet_to_wallet, "field 'cvWalletToWallet'", CardView.class);
    target.cvAccountToWallet = Utils.findRequiredViewAsType(source, R.id.cv_account_to_wallet, "field 'cvAccountToWallet'", CardView.class);
    // The field cvWalletToAccount is bound to the id cv_wallet_account; the id, not the field
    // name, decides which card is used.
    target.cvWalletToAccount = Utils.findRequiredViewAsType(source, R.id.cv_wallet_account, "field 'cvWalletToAccount'", CardView.class);
    target.cvPaymentHistory = Utils.findRequiredViewAsType(source, R.id.cv_payment_history, "field 'cvPaymentHistory'", CardView.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local and nulls the field before clearing anything, so any later call
    // hits the null check and throws.
    PaymentWalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivBack = null;
    target.llWalletToWallet = null;
    target.llAccountToWallet = null;
    target.llWalletToAccount = null;
    target.llPaymentHistory = null;
    target.progressbar = null;
    target.tvCreditLimit = null;
    target.tvWalletBalance = null;
    target.tvTransactions = null;
    target.cvWalletToWallet = null;
    target.cvAccountToWallet = null;
    target.cvWalletToAccount = null;
    target.cvPaymentHistory = null;

    // Removing each listener stops these views from holding callbacks into the activity after
    // unbinding.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlWalletToWallet.setOnClickListener(null);
    viewLlWalletToWallet = null;
    viewLlAccountToWallet.setOnClickListener(null);
    viewLlAccountToWallet = null;
    viewLlWalletToAccount.setOnClickListener(null);
    viewLlWalletToAccount = null;
    viewLlPaymentHistory.setOnClickListener(null);
    viewLlPaymentHistory = null;
    viewTvTransactions.setOnClickListener(null);
    viewTvTransactions = null;
  }
}
