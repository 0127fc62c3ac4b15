/*
 * Finds RateUsActivity's five views by id and stores them in the activity's fields. The back and
 * submit views get listeners that both call onViewClicked, where the view id decides the action. A
 * missing id or a wrong view type throws in the constructor. unbind undoes the fields and
 * listeners and may be called only once.
 */
package com.calriria.delivery.clientname.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;

/**
 * Binds RateUsActivity's rating bar, review box and its click targets (back, submit); every id is
 * required in activity_rate_us.
 */
public class RateUsActivity_ViewBinding implements Unbinder {
  private RateUsActivity target;

  private View tvBackView;

  private View tvSubmitView;

  public RateUsActivity_ViewBinding(RateUsActivity target) {
    // With no source view given, the window's decor view is searched, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RateUsActivity_ViewBinding(final RateUsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextViewBold.class);
    target.rbRateUs = Utils.findRequiredViewAsType(source, R.id.rb_rate_us, "field 'rbRateUs'", RatingBar.class);
    target.etReview = Utils.findRequiredViewAsType(source, R.id.et_review, "field 'etReview'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // Debouncing keeps a quick double tap on submit from calling onViewClicked twice and so
    // sending two rate-us requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RateUsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw above rather than clearing fields again.
    this.target = null;

    target.tvBack = null;
    target.tvToolbarTitle = null;
    target.rbRateUs = null;
    target.etReview = null;
    target.tvSubmit = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
