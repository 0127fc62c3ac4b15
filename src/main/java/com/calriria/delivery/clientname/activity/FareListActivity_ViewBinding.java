/*
 * Wires FareListActivity's annotated fields to views found under a root view and routes back-arrow
 * clicks to onViewClicked; unbind undoes both. ButterKnife.bind on the activity creates this
 * binder with the window's decor view as the root. Each lookup is required, so a layout without
 * one of the ids fails while binding instead of leaving a null field.
 */
package com.calriria.delivery.clientname.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;
import com.calriria.delivery.clientname.utility.textview.TextViewMedium;

public class FareListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private FareListActivity target;

  /**
   * Kept so unbind can detach the click listener after the field on the activity has been nulled.
   */
  private View ivBackView;

  public FareListActivity_ViewBinding(FareListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FareListActivity_ViewBinding(final FareListActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextViewBold.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been released,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvEstimatedDistance = Utils.findRequiredViewAsType(source, R.id.tv_estimated_distance, "field 'tvEstimatedDistance'", TextViewMedium.class);
    target.tvAverageDistanceFare = Utils.findRequiredViewAsType(source, R.id.tv_average_distance_fare, "field 'tvAverageDistanceFare'", TextViewMedium.class);
    target.tvAverageBaseFare = Utils.findRequiredViewAsType(source, R.id.tv_average_base_fare, "field 'tvAverageBaseFare'", TextViewMedium.class);
    target.tvTotalAverageFare = Utils.findRequiredViewAsType(source, R.id.tv_total_average_fare, "field 'tvTotalAverageFare'", TextViewBold.class);
  }

  @Override
  public void unbind() {
    FareListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivBack = null;
    target.tvEstimatedDistance = null;
    target.tvAverageDistanceFare = null;
    target.tvAverageBaseFare = null;
    target.tvTotalAverageFare = null;

    // Removing the listener stops the view from keeping a reference to the activity through the
    // anonymous class.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
