/*
 * Connects FeedbackDriverActivity's annotated fields to views in its layout and sends clicks on
 * the back arrow and the submit area to the single onViewClicked method, which tells them apart by
 * id. Each lookup is required, so a missing or wrongly typed view fails when the activity binds.
 * unbind nulls every field and detaches both listeners, and may run only once.
 */
package com.calriria.delivery.clientname.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.utility.textview.TextViewMedium;

public class FeedbackDriverActivity_ViewBinding implements Unbinder {
  private FeedbackDriverActivity target;

  /**
   * Both clickable views are held here as plain Views so unbind can clear their listeners after
   * the typed fields are nulled.
   */
  private View ivBackView;

  private View rlSubmitView;

  public FeedbackDriverActivity_ViewBinding(FeedbackDriverActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackDriverActivity_ViewBinding(final FeedbackDriverActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // The view is found once and cast separately, so the same instance serves as the field and as
    // the click source.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rbDriver = Utils.findRequiredViewAsType(source, R.id.rb_driver, "field 'rbDriver'", RatingBar.class);
    target.tvTripId = Utils.findRequiredViewAsType(source, R.id.tv_trip_id, "field 'tvTripId'", TextViewMedium.class);
    target.tvRateDriver = Utils.findRequiredViewAsType(source, R.id.tv_rate_driver, "field 'tvRateDriver'", TextViewMedium.class);
    target.etDriverReview = Utils.findRequiredViewAsType(source, R.id.et_review_driver, "field 'etDriverReview'", EditText.class);
    target.ivSmilyDriver = Utils.findRequiredViewAsType(source, R.id.iv_smiley, "field 'ivSmilyDriver'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_submit, "field 'rlSubmit' and method 'onViewClicked'");
    target.rlSubmit = Utils.castView(view, R.id.rl_submit, "field 'rlSubmit'", RelativeLayout.class);
    rlSubmitView = view;
    // Debouncing means a quick double tap on submit reaches onViewClicked once, before the loader
    // has a chance to cover the screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvReviewDriver = Utils.findRequiredViewAsType(source, R.id.tv_review_driver, "field 'tvReviewDriver'", TextViewMedium.class);
  }

  @Override
  public void unbind() {
    FeedbackDriverActivity target = this.target;
    // Calling unbind a second time throws rather than touching already nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rbDriver = null;
    target.tvTripId = null;
    target.tvRateDriver = null;
    target.etDriverReview = null;
    target.ivSmilyDriver = null;
    target.rlSubmit = null;
    target.tvReviewDriver = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    // Detaching the listener drops the reference from the view back to the activity.
    rlSubmitView.setOnClickListener(null);
    rlSubmitView = null;
  }
}
