/*
 * Binds AddCardActivity's back icon, toolbar title and card form from the window's view tree.
 * Back-icon clicks go through a DebouncingOnClickListener to onViewClicked. unbind reverses the
 * binding once and throws on any later call.
 */
package com.calriria.delivery.clientname.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.craftman.cardform.CardForm;
import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;

public class AddCardActivity_ViewBinding implements Unbinder {
  private AddCardActivity target;

  private View ivBackView;

  @UiThread
  public AddCardActivity_ViewBinding(AddCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCardActivity_ViewBinding(final AddCardActivity target, View source) {
    this.target = target;

    View view;
    // Only the back icon has a click handler, so it is the only view kept in ivBackView for unbind
    // to clear.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextViewBold.class);
    target.cardform = Utils.findRequiredViewAsType(source, R.id.cardform, "field 'cardform'", CardForm.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCardActivity target = this.target;
    // Clearing target before nulling fields means a repeated unbind throws at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvToolbarTitle = null;
    target.cardform = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
