/*
 * ButterKnife binding for OldLiveOrderTracking: the constructor finds the toolbar title, back
 * button and map view in the source view, puts them in the activity's fields, and sends
 * back-button clicks to onViewClicked; unbind clears the fields and the listener.
 */
package com.calriria.delivery.clientname.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mapbox.mapboxsdk.maps.MapView;
import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;

public class OldLiveOrderTracking_ViewBinding implements Unbinder {
  private OldLiveOrderTracking target;

  private View view7f0a0186;

  public OldLiveOrderTracking_ViewBinding(OldLiveOrderTracking target) {
    // Uses the window's decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public OldLiveOrderTracking_ViewBinding(final OldLiveOrderTracking target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextViewBold.class);
    // findRequiredView throws when the id is missing; the text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a0186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_box, "field 'mapView'", MapView.class);
  }

  @Override
  public void unbind() {
    OldLiveOrderTracking target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivBack = null;
    target.mapView = null;

    view7f0a0186.setOnClickListener(null);
    view7f0a0186 = null;
  }
}
