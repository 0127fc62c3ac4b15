/*
 * Sets CouponsActivity's view fields by looking their ids up under a root view, and sends taps on
 * the back, apply and close views to onViewClicked. The one-argument constructor searches the
 * activity window's decor view. unbind nulls every field and detaches the three click listeners,
 * so the activity no longer holds its views, and a second unbind throws IllegalStateException.
 */
package com.calriria.delivery.clientname.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;

public class CouponsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CouponsActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  private View view7f0a0186;

  private View view7f0a03cf;

  private View view7f0a018b;

  public CouponsActivity_ViewBinding(CouponsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponsActivity_ViewBinding(final CouponsActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has another type, the lookup fails with a message built
    // from the description string.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextViewBold.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a0186 = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPromocode = Utils.findRequiredViewAsType(source, R.id.et_promocode, "field 'etPromocode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_promo_code, "field 'tvApplyCode' and method 'onViewClicked'");
    target.tvApplyCode = Utils.castView(view, R.id.tv_apply_promo_code, "field 'tvApplyCode'", TextViewBold.class);
    view7f0a03cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCoupns = Utils.findRequiredViewAsType(source, R.id.rv_coupons, "field 'rvCoupns'", RecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.tvNoResponse = Utils.findRequiredViewAsType(source, R.id.tv_no_response, "field 'tvNoResponse'", TextViewBold.class);
    view = Utils.findRequiredView(source, R.id.iv_close_discount, "field 'ivCloseDiscount' and method 'onViewClicked'");
    target.ivCloseDiscount = Utils.castView(view, R.id.iv_close_discount, "field 'ivCloseDiscount'", ImageView.class);
    view7f0a018b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponsActivity target = this.target;
    // Guards against a second unbind, since the fields and views were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivBack = null;
    target.etPromocode = null;
    target.tvApplyCode = null;
    target.rvCoupns = null;
    target.progressbar = null;
    target.tvNoResponse = null;
    target.ivCloseDiscount = null;

    // Removing the listeners drops their reference to the activity held by the views.
    view7f0a0186.setOnClickListener(null);
    view7f0a0186 = null;
    view7f0a03cf.setOnClickListener(null);
    view7f0a03cf = null;
    view7f0a018b.setOnClickListener(null);
    view7f0a018b = null;
  }
}
