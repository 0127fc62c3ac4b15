/*
 * Looks up 35 views in GoogleMapActivity's layout and assigns them to the activity's fields: the
 * drawer and navigation view, the pickup row, four drop rows with their address, what3words and
 * line views, the package section, the distance label and the notification badge. Thirteen of them
 * also get a debouncing click listener that calls the single onViewClicked, passing the clicked
 * view so the handler can branch on its id. unbind clears every field and listener once; a second
 * call throws.
 */
package com.calriria.delivery.clientname.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calriria.delivery.clientname.R;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.navigation.NavigationView;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;
import com.calriria.delivery.clientname.utility.textview.TextViewMedium;

/**
 * Binds GoogleMapActivity's home-map views (pickup, four drops, drawer, notification bell) and
 * routes the clickable ones to onViewClicked.
 */
public class GoogleMapActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private GoogleMapActivity target;

  /**
   * Untyped references to the thirteen clickable views, held only so unbind can detach their
   * listeners.
   */
  private View ivCurrentLocationViewRef;
  /**
   * There is one such reference for each of the four drop rows' minus icons.
   */
  private View ivMinusDp1ViewRef;
  private View ivMinusDp2ViewRef;
  private View ivMinusDp3ViewRef;
  private View ivMinusDp4ViewRef;
  private View btnAddPickupDropOffViewRef;
  private View llPickupViewRef;
  private View llDp1ViewRef;
  private View llDp2ViewRef;
  private View llDp3ViewRef;
  private View llDp4ViewRef;
  private View btnAddPackageDetailViewRef;
  private View flNotificationViewRef;

  /**
   * Looks up every view under the window's decor view, so setContentView must already have run on
   * the activity.
   */
  @UiThread
  public GoogleMapActivity_ViewBinding(GoogleMapActivity target) {
    // Searches from the window's decor view, so setContentView must already have run on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view whose subtree holds every id listed below.
   */
  @UiThread
  public GoogleMapActivity_ViewBinding(final GoogleMapActivity target, View source) {
    this.target = target;

    View view;
    // ivDrawerMenu is bound without a listener, so clicks on it are not routed through this
    // binding.
    target.ivDrawerMenu = Utils.findRequiredViewAsType(source, R.id.iv_drawer_menu, "field 'ivDrawerMenu'", ImageView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    // The lookup is done in two steps, first the untyped view and then castView, so the plain View
    // can be kept for unbind while the field gets its typed value.
    view = Utils.findRequiredView(source, R.id.iv_current_location, "field 'ivCurrentLocation' and method 'onViewClicked'");
    target.ivCurrentLocation = Utils.castView(view, R.id.iv_current_location, "field 'ivCurrentLocation'", ImageView.class);
    ivCurrentLocationViewRef = view;
    // The debouncing listener drops rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The same pattern repeats for drop rows 1 to 4, and each id must exist in the layout or
    // binding throws.
    view = Utils.findRequiredView(source, R.id.iv_minus_dp1, "field 'ivMinusDp1' and method 'onViewClicked'");
    target.ivMinusDp1 = Utils.castView(view, R.id.iv_minus_dp1, "field 'ivMinusDp1'", ImageView.class);
    ivMinusDp1ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_minus_dp2, "field 'ivMinusDp2' and method 'onViewClicked'");
    target.ivMinusDp2 = Utils.castView(view, R.id.iv_minus_dp2, "field 'ivMinusDp2'", ImageView.class);
    ivMinusDp2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_minus_dp3, "field 'ivMinusDp3' and method 'onViewClicked'");
    target.ivMinusDp3 = Utils.castView(view, R.id.iv_minus_dp3, "field 'ivMinusDp3'", ImageView.class);
    ivMinusDp3ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_minus_dp4, "field 'ivMinusDp4' and method 'onViewClicked'");
    target.ivMinusDp4 = Utils.castView(view, R.id.iv_minus_dp4, "field 'ivMinusDp4'", ImageView.class);
    ivMinusDp4ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view under btn_add_pickup_dropoff must be a TextView, or castView fails.
    view = Utils.findRequiredView(source, R.id.btn_add_pickup_dropoff, "field 'btnAddPickupDropOff' and method 'onViewClicked'");
    target.btnAddPickupDropOff = Utils.castView(view, R.id.btn_add_pickup_dropoff, "field 'btnAddPickupDropOff'", TextView.class);
    btnAddPickupDropOffViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The whole pickup row is a click target, not just its text.
    view = Utils.findRequiredView(source, R.id.ll_pickup, "field 'llPickup' and method 'onViewClicked'");
    target.llPickup = Utils.castView(view, R.id.ll_pickup, "field 'llPickup'", LinearLayout.class);
    llPickupViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field and id keep the spelling "pickcup", and both must stay in step for the lookup to
    // succeed.
    target.tvPickcupAddress = Utils.findRequiredViewAsType(source, R.id.tv_pickcup_address, "field 'tvPickcupAddress'", TextViewMedium.class);
    // The what3words text views, one for pickup and one for each drop, are display-only and have
    // no listeners.
    target.tvW3wPickupAddress = Utils.findRequiredViewAsType(source, R.id.tv_w3w_pickup_address, "field 'tvW3wPickupAddress'", TextView.class);
    target.tvW3wAddressDp1 = Utils.findRequiredViewAsType(source, R.id.tv_w3w_address_dp1, "field 'tvW3wAddressDp1'", TextView.class);
    target.tvW3wAddressDp2 = Utils.findRequiredViewAsType(source, R.id.tv_w3w_address_dp2, "field 'tvW3wAddressDp2'", TextView.class);
    target.tvW3wAddressDp3 = Utils.findRequiredViewAsType(source, R.id.tv_w3w_address_dp3, "field 'tvW3wAddressDp3'", TextView.class);
    target.tvW3wAddressDp4 = Utils.findRequiredViewAsType(source, R.id.tv_w3w_address_dp4, "field 'tvW3wAddressDp4'", TextView.class);
    // Unlike the other ids, this one is camelCase and is looked up as R.id.drawerLayout.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    // Here the toolbar title must be a TextViewMedium, unlike the TextViewBold used in the other
    // screens' bindings.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextViewMedium.class);
    // The drop address views for rows 1 to 4 are display-only; clicks are taken by the enclosing
    // ll_dp rows bound next.
    target.tvAddressDp1 = Utils.findRequiredViewAsType(source, R.id.tv_address_dp1, "field 'tvAddressDp1'", TextViewMedium.class);
    target.tvAddressDp2 = Utils.findRequiredViewAsType(source, R.id.tv_address_dp2, "field 'tvAddressDp2'", TextViewMedium.class);
    target.tvAddressDp3 = Utils.findRequiredViewAsType(source, R.id.tv_address_dp3, "field 'tvAddressDp3'", TextViewMedium.class);
    target.tvAddressDp4 = Utils.findRequiredViewAsType(source, R.id.tv_address_dp4, "field 'tvAddressDp4'", TextViewMedium.class);
    // Each drop row, from 1 to 4, is clickable as a whole and routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_dp1, "field 'llDp1' and method 'onViewClicked'");
    target.llDp1 = Utils.castView(view, R.id.ll_dp1, "field 'llDp1'", LinearLayout.class);
    llDp1ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dp2, "field 'llDp2' and method 'onViewClicked'");
    target.llDp2 = Utils.castView(view, R.id.ll_dp2, "field 'llDp2'", LinearLayout.class);
    llDp2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dp3, "field 'llDp3' and method 'onViewClicked'");
    target.llDp3 = Utils.castView(view, R.id.ll_dp3, "field 'llDp3'", LinearLayout.class);
    llDp3ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dp4, "field 'llDp4' and method 'onViewClicked'");
    target.llDp4 = Utils.castView(view, R.id.ll_dp4, "field 'llDp4'", LinearLayout.class);
    llDp4ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The line views for drops 1 to 4 get no listeners.
    target.llLineViewDp1 = Utils.findRequiredViewAsType(source, R.id.ll_line_view_dp1, "field 'llLineViewDp1'", LinearLayout.class);
    target.llLineViewDp2 = Utils.findRequiredViewAsType(source, R.id.ll_line_view_dp2, "field 'llLineViewDp2'", LinearLayout.class);
    target.llLineViewDp3 = Utils.findRequiredViewAsType(source, R.id.ll_line_view_dp3, "field 'llLineViewDp3'", LinearLayout.class);
    target.llLineViewDp4 = Utils.findRequiredViewAsType(source, R.id.ll_line_view_dp4, "field 'llLineViewDp4'", LinearLayout.class);
    // The ll_add_package container gets no listener; only btn_add_package_detail below receives
    // clicks.
    target.llAddPackage = Utils.findRequiredViewAsType(source, R.id.ll_add_package, "field 'llAddPackage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_package_detail, "field 'btnAddPackageDetail' and method 'onViewClicked'");
    // Like btn_add_pickup_dropoff, this view must be a TextView or castView fails.
    target.btnAddPackageDetail = Utils.castView(view, R.id.btn_add_package_detail, "field 'btnAddPackageDetail'", TextView.class);
    btnAddPackageDetailViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The estimated distance label must be a TextViewBold.
    target.tvEstimatedDistance = Utils.findRequiredViewAsType(source, R.id.tv_estimated_distance, "field 'tvEstimatedDistance'", TextViewBold.class);
    // The FrameLayout itself is the notification click target, while tvNotificationCount is bound
    // separately as a plain TextView.
    view = Utils.findRequiredView(source, R.id.fl_notification, "field 'flNotification' and method 'onViewClicked'");
    target.flNotification = Utils.castView(view, R.id.fl_notification, "field 'flNotification'", FrameLayout.class);
    flNotificationViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNotificationCount = Utils.findRequiredViewAsType(source, R.id.tv_notification_count, "field 'tvNotificationCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoogleMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so any repeat call fails at the check above.
    this.target = null;

    // All 35 bound fields are set to null so the activity no longer holds its views through them.
    target.ivDrawerMenu = null;
    target.progressbar = null;
    target.ivCurrentLocation = null;
    target.ivMinusDp1 = null;
    target.ivMinusDp2 = null;
    target.ivMinusDp3 = null;
    target.ivMinusDp4 = null;
    target.btnAddPickupDropOff = null;
    target.llPickup = null;
    target.tvPickcupAddress = null;
    target.tvW3wPickupAddress = null;
    target.tvW3wAddressDp1 = null;
    target.tvW3wAddressDp2 = null;
    target.tvW3wAddressDp3 = null;
    target.tvW3wAddressDp4 = null;
    target.drawerLayout = null;
    target.navView = null;
    target.tvToolbarTitle = null;
    target.tvAddressDp1 = null;
    target.tvAddressDp2 = null;
    target.tvAddressDp3 = null;
    target.tvAddressDp4 = null;
    target.llDp1 = null;
    target.llDp2 = null;
    target.llDp3 = null;
    target.llDp4 = null;
    target.llLineViewDp1 = null;
    target.llLineViewDp2 = null;
    target.llLineViewDp3 = null;
    target.llLineViewDp4 = null;
    target.llAddPackage = null;
    target.btnAddPackageDetail = null;
    target.tvEstimatedDistance = null;
    target.flNotification = null;
    target.tvNotificationCount = null;

    // Each of the thirteen listeners is removed and its reference is dropped, in the same order
    // they were set.
    ivCurrentLocationViewRef.setOnClickListener(null);
    ivCurrentLocationViewRef = null;
    ivMinusDp1ViewRef.setOnClickListener(null);
    ivMinusDp1ViewRef = null;
    ivMinusDp2ViewRef.setOnClickListener(null);
    ivMinusDp2ViewRef = null;
    ivMinusDp3ViewRef.setOnClickListener(null);
    ivMinusDp3ViewRef = null;
    ivMinusDp4ViewRef.setOnClickListener(null);
    ivMinusDp4ViewRef = null;
    btnAddPickupDropOffViewRef.setOnClickListener(null);
    btnAddPickupDropOffViewRef = null;
    llPickupViewRef.setOnClickListener(null);
    llPickupViewRef = null;
    llDp1ViewRef.setOnClickListener(null);
    llDp1ViewRef = null;
    llDp2ViewRef.setOnClickListener(null);
    llDp2ViewRef = null;
    llDp3ViewRef.setOnClickListener(null);
    llDp3ViewRef = null;
    llDp4ViewRef.setOnClickListener(null);
    llDp4ViewRef = null;
    btnAddPackageDetailViewRef.setOnClickListener(null);
    btnAddPackageDetailViewRef = null;
    flNotificationViewRef.setOnClickListener(null);
    flNotificationViewRef = null;
  }
}
