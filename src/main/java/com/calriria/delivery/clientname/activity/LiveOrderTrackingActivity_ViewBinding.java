/*
 * Wires LiveOrderTrackingActivity to its layout by looking up eight views by id and storing them
 * in the activity's fields. The three clickable views (current location, back, driver number) get
 * debounced listeners that all call the same onViewClicked, which must branch on view id. The view
 * references kept here exist only so unbind can detach those listeners. Binding must happen on the
 * UI thread after setContentView, and unbind can run only once.
 */
package com.calriria.delivery.clientname.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calriria.delivery.clientname.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mapbox.mapboxsdk.maps.MapView;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;
import com.calriria.delivery.clientname.utility.textview.TextViewMedium;

/**
 * Binds LiveOrderTrackingActivity's map and driver views and routes back, current location and
 * driver number to onViewClicked.
 */
public class LiveOrderTrackingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means unbinding has already
   * happened.
   */
  private LiveOrderTrackingActivity target;

  /**
   * Each ViewRef holds a clickable view so unbind can clear its listener even after the activity's
   * field for it is nulled.
   */
  private View ivCurrentLocationViewRef;
  private View ivBackViewRef;
  private View tvDriverContactNoViewRef;

  /**
   * Looks up every view under the window's decor view, so setContentView must already have run on
   * the activity.
   */
  @UiThread
  public LiveOrderTrackingActivity_ViewBinding(LiveOrderTrackingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveOrderTrackingActivity_ViewBinding(final LiveOrderTrackingActivity target, View source) {
    // Lookups run top to bottom, and the first missing id or wrong type throws
    // IllegalStateException, leaving the later fields unset.
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method if
    // iv_current_location is missing; castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_current_location, "field 'ivCurrentLocation' and method 'onViewClicked'");
    target.ivCurrentLocation = Utils.castView(view, R.id.iv_current_location, "field 'ivCurrentLocation'", ImageView.class);
    ivCurrentLocationViewRef = view;
    // Captures the constructor's target rather than the field, so the listener must be removed
    // explicitly in unbind. The debouncing flag is shared across all debounced views, so a click
    // arriving before the main thread has handled the previous one is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextViewBold.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The map view is only looked up; nothing here forwards lifecycle calls to it.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_box, "field 'mapView'", MapView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextViewMedium.class);
    view = Utils.findRequiredView(source, R.id.tv_driver_contact_no, "field 'tvDriverContactNo' and method 'onViewClicked'");
    target.tvDriverContactNo = Utils.castView(view, R.id.tv_driver_contact_no, "field 'tvDriverContactNo'", TextViewMedium.class);
    tvDriverContactNoViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivDriverImage = Utils.findRequiredViewAsType(source, R.id.iv_driver_image, "field 'ivDriverImage'", RoundedImageView.class);
    target.ratingsDriver = Utils.findRequiredViewAsType(source, R.id.ratings_driver, "field 'ratingsDriver'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveOrderTrackingActivity target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no view references, and any later use of these fields reads
    // null.
    target.ivCurrentLocation = null;
    target.tvToolbarTitle = null;
    target.ivBack = null;
    target.mapView = null;
    target.tvDriverName = null;
    target.tvDriverContactNo = null;
    target.ivDriverImage = null;
    target.ratingsDriver = null;

    // The listeners hold the activity through the captured target, so they are removed through the
    // kept references.
    ivCurrentLocationViewRef.setOnClickListener(null);
    ivCurrentLocationViewRef = null;
    ivBackViewRef.setOnClickListener(null);
    ivBackViewRef = null;
    tvDriverContactNoViewRef.setOnClickListener(null);
    tvDriverContactNoViewRef = null;
  }
}
