/*
 * Connects SupportActivityNew's annotated fields to views when that activity calls
 * ButterKnife.bind(this). The constructor looks up each id in the source view and assigns it to
 * the target, and it also hooks iv_back's clicks to onViewClicked. unbind reverses this once and
 * throws IllegalStateException on any later call.
 */
package com.calriria.delivery.clientname.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.utility.PagerSlidingTabStrip;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;

public class SupportActivityNew_ViewBinding implements Unbinder {
  private SupportActivityNew target;

  /**
   * view7f0a0186 keeps the iv_back view so unbind can detach its click listener.
   */
  private View view7f0a0186;

  public SupportActivityNew_ViewBinding(SupportActivityNew target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SupportActivityNew_ViewBinding(final SupportActivityNew target, View source) {
    this.target = target;

    View view;
    // If an id is absent or its view has another type, the lookup throws IllegalStateException,
    // and the description string names the field in the message.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextViewBold.class);
    // Looked up once and cast separately, because the same view is both a field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a0186 = view;
    // The debouncing listener ignores clicks that arrive before its posted reset runs, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.pstOrderHistory = Utils.findRequiredViewAsType(source, R.id.pst_order_history, "field 'pstOrderHistory'", PagerSlidingTabStrip.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_support, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SupportActivityNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes a second unbind hit the guard above.
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivBack = null;
    target.pstOrderHistory = null;
    target.mTabLayout = null;
    target.llTab = null;
    target.mViewPager = null;

    // The anonymous listener holds the activity, so removing it from iv_back drops that reference.
    view7f0a0186.setOnClickListener(null);
    view7f0a0186 = null;
  }
}
