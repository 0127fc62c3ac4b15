/*
 * Wires PaymentHistoryActivity's annotated fields and its click handler to views found under a
 * root view, and undoes that wiring in unbind. The constructor looks up each required view by id,
 * casts it to the field's type and stores it on the target. The four clickable views (back, All,
 * Debit, Credit) are also kept in the view7f0a fields and given DebouncingOnClickListener
 * instances that forward to onViewClicked. unbind clears the target's fields and those listeners,
 * and can succeed only once.
 */
package com.calriria.delivery.clientname.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;

public class PaymentHistoryActivity_ViewBinding implements Unbinder {
  private PaymentHistoryActivity target;

  private View view7f0a00f2;

  private View view7f0a0a21;

  private View view7f0a0a38;

  private View view7f0a0a26;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run; otherwise
   * the required lookups find nothing and throw.
   */
  public PaymentHistoryActivity_ViewBinding(PaymentHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentHistoryActivity_ViewBinding(final PaymentHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextViewBold.class);
    // The description names both the field and the method, and it appears in the exception message
    // if the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a00f2 = view;
    // The debouncing listener ignores further clicks until it is re-enabled on the main thread, so
    // a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextViewBold.class);
    view7f0a0a21 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step and are not kept in a
    // separate field.
    target.ivTriangleOne = Utils.findRequiredViewAsType(source, R.id.iv_triangle_one, "field 'ivTriangleOne'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_debit, "field 'tvDebit' and method 'onViewClicked'");
    target.tvDebit = Utils.castView(view, R.id.tv_debit, "field 'tvDebit'", TextViewBold.class);
    view7f0a0a38 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTriangleTwo = Utils.findRequiredViewAsType(source, R.id.iv_triangle_two, "field 'ivTriangleTwo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_credit, "field 'tvCredit' and method 'onViewClicked'");
    target.tvCredit = Utils.castView(view, R.id.tv_credit, "field 'tvCredit'", TextViewBold.class);
    view7f0a0a26 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTriangleThree = Utils.findRequiredViewAsType(source, R.id.iv_triangle_three, "field 'ivTriangleThree'", ImageView.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.ll_category_main_one, "field 'rlAll'", RelativeLayout.class);
    target.rlDebit = Utils.findRequiredViewAsType(source, R.id.ll_category_main_two, "field 'rlDebit'", RelativeLayout.class);
    target.rlCredit = Utils.findRequiredViewAsType(source, R.id.ll_category_main_three, "field 'rlCredit'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_payment_history, "field 'mViewPager'", ViewPager.class);
    target.tvWalletBalance = Utils.findRequiredViewAsType(source, R.id.tv_wallet_balance, "field 'tvWalletBalance'", TextViewBold.class);
  }

  @Override
  public void unbind() {
    PaymentHistoryActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivBack = null;
    target.tvAll = null;
    target.ivTriangleOne = null;
    target.tvDebit = null;
    target.ivTriangleTwo = null;
    target.tvCredit = null;
    target.ivTriangleThree = null;
    target.rlAll = null;
    target.rlDebit = null;
    target.rlCredit = null;
    target.mViewPager = null;
    target.tvWalletBalance = null;

    // Removing the listeners drops their captured reference to the activity, so these views no
    // longer keep it reachable after unbinding.
    view7f0a00f2.setOnClickListener(null);
    view7f0a00f2 = null;
    view7f0a0a21.setOnClickListener(null);
    view7f0a0a21 = null;
    view7f0a0a38.setOnClickListener(null);
    view7f0a0a38 = null;
    view7f0a0a26.setOnClickListener(null);
    view7f0a0a26 = null;
  }
}
