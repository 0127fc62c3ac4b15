/*
 * Binds the order history detail screen's views into the target activity's fields. These cover
 * status, trip and receiver text, per-drop-point layouts, names and contacts, images, pricing and
 * payment, and a progress bar. Five views route their clicks to the activity's shared
 * onViewClicked: back, live tracking, cancel, report and chat. As in the other binding class, the
 * one-argument constructor searches the window's decor view, and every lookup is required, so a
 * missing or mistyped id throws during construction. unbind reverses all of it once and throws if
 * called again.
 */
package com.calriria.delivery.clientname.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;
import com.calriria.delivery.clientname.utility.textview.TextViewMedium;

public class OrderDetailHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Set for the binding's lifetime; unbind nulls it and checks it to reject a repeated call.
   */
  private OrderDetailHistoryActivity target;

  /**
   * One field per clicked view, kept so unbind can remove each listener without going through the
   * activity's fields.
   */
  private View ivBackView;
  private View tvLiveOrderTrackingView;
  private View tvCancelView;
  private View tvReportThisTripView;
  private View tvChatUsView;

  public OrderDetailHistoryActivity_ViewBinding(OrderDetailHistoryActivity target) {
    // Needs the content view already set on the window, since the decor view is the root that
    // every lookup below searches.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lookup order follows no dependency; each assignment is independent, and any one failed
   * lookup aborts construction, leaving later fields unset.
   */
  public OrderDetailHistoryActivity_ViewBinding(final OrderDetailHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextViewBold.class);
    // Fetched untyped first because this view also gets a listener; castView then checks it
    // against ImageView for the field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // All five listeners call the same onViewClicked, so adding a clickable view here means
    // handling its id there too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextViewBold.class);
    target.tvTripId = Utils.findRequiredViewAsType(source, R.id.tv_trip_id_value, "field 'tvTripId'", TextViewBold.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date_value, "field 'tvDate'", TextViewBold.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_value, "field 'tvTime'", TextViewBold.class);
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name_value, "field 'tvReceiverName'", TextViewBold.class);
    target.tvReceiverContact = Utils.findRequiredViewAsType(source, R.id.tv_receiver_contact_value, "field 'tvReceiverContact'", TextViewBold.class);
    // The pickup pin and drop-off pin fields are bound as TextViewBold here, unlike on the
    // confirmation screen, so the layout's widget classes must match.
    target.tvPickupPin = Utils.findRequiredViewAsType(source, R.id.tv_pickup_pin_value, "field 'tvPickupPin'", TextViewBold.class);
    target.tvDropOffPin1 = Utils.findRequiredViewAsType(source, R.id.tv_drop_off_pin_1, "field 'tvDropOffPin1'", TextViewBold.class);
    target.tvDropOffPin2 = Utils.findRequiredViewAsType(source, R.id.tv_drop_off_pin_2, "field 'tvDropOffPin2'", TextViewBold.class);
    target.tvDropOffPin3 = Utils.findRequiredViewAsType(source, R.id.tv_drop_off_pin_3, "field 'tvDropOffPin3'", TextViewBold.class);
    target.tvDropOffPin4 = Utils.findRequiredViewAsType(source, R.id.tv_drop_off_pin_4, "field 'tvDropOffPin4'", TextViewBold.class);
    // Same find, cast, store and listen pattern as the back icon; the stored view is what unbind
    // later detaches.
    view = Utils.findRequiredView(source, R.id.tv_live_order_tracking, "field 'tvLiveOrderTracking' and method 'onViewClicked'");
    target.tvLiveOrderTracking = Utils.castView(view, R.id.tv_live_order_tracking, "field 'tvLiveOrderTracking'", TextViewBold.class);
    tvLiveOrderTrackingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPickupAddress = Utils.findRequiredViewAsType(source, R.id.tv_pickup_point_address, "field 'tvPickupAddress'", TextViewBold.class);
    // Bound without a class check, so any view type under this id is accepted; the target field
    // only needs to accept a View.
    target.viewDropOffOne = Utils.findRequiredView(source, R.id.drop_point_layout_one, "field 'viewDropOffOne'");
    target.tvDropAddressOne = Utils.findRequiredViewAsType(source, R.id.tv_drop_point_address_one, "field 'tvDropAddressOne'", TextViewBold.class);
    target.viewDropOffTwo = Utils.findRequiredView(source, R.id.drop_point_layout_two, "field 'viewDropOffTwo'");
    target.tvDropAddressTwo = Utils.findRequiredViewAsType(source, R.id.tv_drop_point_address_two, "field 'tvDropAddressTwo'", TextViewBold.class);
    target.viewDropOffThree = Utils.findRequiredView(source, R.id.drop_point_layout_three, "field 'viewDropOffThree'");
    target.tvDropAddressThree = Utils.findRequiredViewAsType(source, R.id.tv_drop_point_address_three, "field 'tvDropAddressThree'", TextViewBold.class);
    target.viewDropOffFour = Utils.findRequiredView(source, R.id.drop_point_layout_four, "field 'viewDropOffFour'");
    target.tvDropAddressFour = Utils.findRequiredViewAsType(source, R.id.tv_drop_point_address_four, "field 'tvDropAddressFour'", TextViewBold.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description_value, "field 'tvDescription'", TextViewMedium.class);
    // Uses the androidx RecyclerView, so the layout must declare that class or the type check
    // fails.
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rvImages'", RecyclerView.class);
    target.tvTypeOfDelivery = Utils.findRequiredViewAsType(source, R.id.tv_type_of_delivery_value, "field 'tvTypeOfDelivery'", TextViewBold.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance_value, "field 'tvDistance'", TextViewBold.class);
    target.tvDriverJuice = Utils.findRequiredViewAsType(source, R.id.tv_driver_juice_value, "field 'tvDriverJuice'", TextViewBold.class);
    target.tvNightSurge = Utils.findRequiredViewAsType(source, R.id.tv_night_surge_value, "field 'tvNightSurge'", TextViewBold.class);
    target.tvTripAmountValue = Utils.findRequiredViewAsType(source, R.id.tv_trip_amount_value, "field 'tvTripAmountValue'", TextViewBold.class);
    target.tvTolltaxAmount = Utils.findRequiredViewAsType(source, R.id.tv_tolltax_amount_value, "field 'tvTolltaxAmount'", TextViewBold.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount_value, "field 'tvDiscount'", TextViewBold.class);
    target.tvPaymentFrom = Utils.findRequiredViewAsType(source, R.id.tv_payment_from_value, "field 'tvPaymentFrom'", TextViewBold.class);
    target.tvPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_payment_type_value, "field 'tvPaymentType'", TextViewBold.class);
    target.tvPaymentStatus = Utils.findRequiredViewAsType(source, R.id.tv_payment_status_value, "field 'tvPaymentStatus'", TextViewBold.class);
    // Cancel gets its own listener and stored view; its click reaches onViewClicked like the
    // others.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextViewBold.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the ProgressBar type is checked; showing or hiding it is left to the activity.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_report_this_trip, "field 'tvReportThisTrip' and method 'onViewClicked'");
    target.tvReportThisTrip = Utils.castView(view, R.id.tv_report_this_trip, "field 'tvReportThisTrip'", TextViewBold.class);
    tvReportThisTripView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four drop rows and the images row are checked as RelativeLayout, so changing the layout
    // container type would throw here.
    target.rlDrop1 = Utils.findRequiredViewAsType(source, R.id.rl_drop_1, "field 'rlDrop1'", RelativeLayout.class);
    target.rlDrop2 = Utils.findRequiredViewAsType(source, R.id.rl_drop_2, "field 'rlDrop2'", RelativeLayout.class);
    target.rlDrop3 = Utils.findRequiredViewAsType(source, R.id.rl_drop_3, "field 'rlDrop3'", RelativeLayout.class);
    target.rlDrop4 = Utils.findRequiredViewAsType(source, R.id.rl_drop_4, "field 'rlDrop4'", RelativeLayout.class);
    target.rlImages = Utils.findRequiredViewAsType(source, R.id.rl_images, "field 'rlImages'", RelativeLayout.class);
    // Like the drop-off layouts, the description container is bound untyped, so its layout class
    // is free to change.
    target.llDescription = Utils.findRequiredView(source, R.id.description_layout, "field 'llDescription'");
    view = Utils.findRequiredView(source, R.id.tv_chat_us, "field 'tvChatUs' and method 'onViewClicked'");
    // Checked as plain TextView rather than TextViewBold, so any TextView subclass satisfies it.
    target.tvChatUs = Utils.castView(view, R.id.tv_chat_us, "field 'tvChatUs'", TextView.class);
    tvChatUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Four name and contact pairs, one per drop point, all required even when a trip uses fewer
    // drops.
    target.tvNameD1 = Utils.findRequiredViewAsType(source, R.id.tv_name_d1, "field 'tvNameD1'", TextView.class);
    target.tvContactD1 = Utils.findRequiredViewAsType(source, R.id.tv_contact_d1, "field 'tvContactD1'", TextView.class);
    target.tvNameD2 = Utils.findRequiredViewAsType(source, R.id.tv_name_d2, "field 'tvNameD2'", TextView.class);
    target.tvContactD2 = Utils.findRequiredViewAsType(source, R.id.tv_contact_d2, "field 'tvContactD2'", TextView.class);
    target.tvNameD3 = Utils.findRequiredViewAsType(source, R.id.tv_name_d3, "field 'tvNameD3'", TextView.class);
    target.tvContactD3 = Utils.findRequiredViewAsType(source, R.id.tv_contact_d3, "field 'tvContactD3'", TextView.class);
    target.tvNameD4 = Utils.findRequiredViewAsType(source, R.id.tv_name_d4, "field 'tvNameD4'", TextView.class);
    target.tvContactD4 = Utils.findRequiredViewAsType(source, R.id.tv_contact_d4, "field 'tvContactD4'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailHistoryActivity target = this.target;
    // Reading target into a local and nulling the field first means a second call always hits this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the views be collected even if the activity object outlives
    // its window.
    target.tvToolbarTitle = null;
    target.ivBack = null;
    target.tvStatus = null;
    target.tvTripId = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvReceiverName = null;
    target.tvReceiverContact = null;
    target.tvPickupPin = null;
    target.tvDropOffPin1 = null;
    target.tvDropOffPin2 = null;
    target.tvDropOffPin3 = null;
    target.tvDropOffPin4 = null;
    target.tvLiveOrderTracking = null;
    target.tvPickupAddress = null;
    target.viewDropOffOne = null;
    target.tvDropAddressOne = null;
    target.viewDropOffTwo = null;
    target.tvDropAddressTwo = null;
    target.viewDropOffThree = null;
    target.tvDropAddressThree = null;
    target.viewDropOffFour = null;
    target.tvDropAddressFour = null;
    target.tvDescription = null;
    target.rvImages = null;
    target.tvTypeOfDelivery = null;
    target.tvDistance = null;
    target.tvDriverJuice = null;
    target.tvNightSurge = null;
    target.tvTripAmountValue = null;
    target.tvTolltaxAmount = null;
    target.tvDiscount = null;
    target.tvPaymentFrom = null;
    target.tvPaymentType = null;
    target.tvPaymentStatus = null;
    target.tvCancel = null;
    target.progressbar = null;
    target.tvReportThisTrip = null;
    target.rlDrop1 = null;
    target.rlDrop2 = null;
    target.rlDrop3 = null;
    target.rlDrop4 = null;
    target.rlImages = null;
    target.llDescription = null;
    target.tvChatUs = null;
    target.tvNameD1 = null;
    target.tvContactD1 = null;
    target.tvNameD2 = null;
    target.tvContactD2 = null;
    target.tvNameD3 = null;
    target.tvContactD3 = null;
    target.tvNameD4 = null;
    target.tvContactD4 = null;

    // Each listener is an anonymous class holding target, so clearing it drops the view's last
    // reference back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvLiveOrderTrackingView.setOnClickListener(null);
    tvLiveOrderTrackingView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvReportThisTripView.setOnClickListener(null);
    tvReportThisTripView = null;
    tvChatUsView.setOnClickListener(null);
    tvChatUsView = null;
  }
}
