/*
 * Connects GuestDemoActivity's fields to views in its window and forwards clicks on back and sign
 * in to the activity's onViewClicked, which tells them apart by id. The constructor must run after
 * the layout is inflated. unbind reverses each step and can be called only once.
 */
package com.calriria.delivery.clientname.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;

/**
 * Binds GuestDemoActivity's title and its click targets (back, sign in); every id is required in
 * activity_guest_demo.
 */
public class GuestDemoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as released.
   */
  private GuestDemoActivity target;

  /**
   * Held only so unbind can remove the listener set on this view after the activity's fields are
   * cleared.
   */
  private View tvBackView;

  private View tvLoginView;

  public GuestDemoActivity_ViewBinding(GuestDemoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuestDemoActivity_ViewBinding(final GuestDemoActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and method if tv_back is absent from source.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The listener captures the constructor's target, not the field, so it keeps calling the
    // activity until unbind removes it. Debouncing drops a click that arrives before the main
    // thread has handled the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextViewBold.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GuestDemoActivity target = this.target;
    // Nulling target first makes a second call fail here instead of touching views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvToolbarTitle = null;
    target.tvLogin = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
