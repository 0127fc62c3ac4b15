/*
 * Connects SupportActivity's annotated fields to views when that activity calls
 * ButterKnife.bind(this). It binds the pager by the id pager and routes iv_back clicks to
 * onViewClicked through a debounced listener. unbind clears those fields and the listener, and
 * throws IllegalStateException if called again.
 */
package com.calriria.delivery.clientname.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;

public class SupportActivity_ViewBinding implements Unbinder {
  private SupportActivity target;

  /**
   * Keeps the iv_back view so unbind can remove its click listener.
   */
  private View view7f0a0186;

  public SupportActivity_ViewBinding(SupportActivity target) {
    // Binding against the decor view searches the whole activity layout for each id.
    this(target, target.getWindow().getDecorView());
  }

  public SupportActivity_ViewBinding(final SupportActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextViewBold.class);
    // A missing view or a view of the wrong type makes these lookups throw IllegalStateException
    // naming the field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a0186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // target is read into a local before being nulled, so the field resets below still have an
    // object to clear.
    SupportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivBack = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // The listener captures the activity, so detaching it releases that reference.
    view7f0a0186.setOnClickListener(null);
    view7f0a0186 = null;
  }
}
