/*
 * Binds the order confirmation screen's views into the target activity's fields and sends clicks
 * on the back icon and the track-your-order text to the activity's one onViewClicked handler. The
 * one-argument constructor passes the window's decor view as the search root to the two-argument
 * constructor. That constructor looks up each required id under that root, and Butterknife's Utils
 * throws if an id is missing or has the wrong class. unbind is the paired teardown: it nulls every
 * bound field and detaches both listeners, and it can succeed only once.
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

public class OrderConfirmationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards, which unbind also uses as its "already
   * cleared" flag.
   */
  private OrderConfirmationActivity target;

  /**
   * Keeps the raw views that received listeners, so unbind can still detach them after the
   * target's typed fields are nulled.
   */
  private View ivBackView;
  private View tvTrackYourOrderView;

  public OrderConfirmationActivity_ViewBinding(OrderConfirmationActivity target) {
    // The decor view is the root of the activity's whole window, so the layout must already be set
    // when this runs or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public OrderConfirmationActivity_ViewBinding(final OrderConfirmationActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are split here because the same view is both stored in a typed field and
    // given a click listener; the description text only feeds the exception message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Butterknife's debouncing listener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views share this handler, so onViewClicked must tell them apart by the id
        // of p0.
        target.onViewClicked(p0);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextViewBold.class);
    target.tvJourneyId = Utils.findRequiredViewAsType(source, R.id.tv_journey_id, "field 'tvJourneyId'", TextViewMedium.class);
    target.tvPickupPin = Utils.findRequiredViewAsType(source, R.id.tv_pickup_pin, "field 'tvPickupPin'", TextViewMedium.class);
    target.tvDropOffPin1 = Utils.findRequiredViewAsType(source, R.id.tv_drop_off_pin_1, "field 'tvDropOffPin1'", TextViewMedium.class);
    target.tvDropOffPin2 = Utils.findRequiredViewAsType(source, R.id.tv_drop_off_pin_2, "field 'tvDropOffPin2'", TextViewMedium.class);
    target.tvDropOffPin3 = Utils.findRequiredViewAsType(source, R.id.tv_drop_off_pin_3, "field 'tvDropOffPin3'", TextViewMedium.class);
    target.tvDropOffPin4 = Utils.findRequiredViewAsType(source, R.id.tv_drop_off_pin_4, "field 'tvDropOffPin4'", TextViewMedium.class);
    target.tvEstimateDelivTime = Utils.findRequiredViewAsType(source, R.id.tv_estimate_deliv_time, "field 'tvEstimateDelivTime'", TextViewMedium.class);
    view = Utils.findRequiredView(source, R.id.tv_track_your_order, "field 'tvTrackYourOrder' and method 'onViewClicked'");
    target.tvTrackYourOrder = Utils.castView(view, R.id.tv_track_your_order, "field 'tvTrackYourOrder'", TextViewBold.class);
    tvTrackYourOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderConfirmationActivity target = this.target;
    // A second unbind throws instead of nulling an already-cleared activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvToolbarTitle = null;
    target.tvJourneyId = null;
    target.tvPickupPin = null;
    target.tvDropOffPin1 = null;
    target.tvDropOffPin2 = null;
    target.tvDropOffPin3 = null;
    target.tvDropOffPin4 = null;
    target.tvEstimateDelivTime = null;
    target.tvTrackYourOrder = null;

    // Each anonymous listener captures target, so leaving it attached would keep the activity
    // reachable from its views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTrackYourOrderView.setOnClickListener(null);
    tvTrackYourOrderView = null;
  }
}
