/*
 * Binds the SettingsActivity's toolbar title, back icon, three option text views and version label
 * from a root view, and routes clicks on the four clickable ones to the activity's onViewClicked.
 * The constructor fills the activity's fields and keeps its own reference to each clicked view, so
 * that unbind can later remove the listeners and null the fields. A required view that is missing,
 * or is of the wrong type, makes the lookup throw during construction. unbind may run only once
 * per instance, because a second call throws.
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

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  private SettingsActivity target;

  /**
   * Click-bound views are kept here apart from the target's fields, so unbind can still clear
   * their listeners after the target reference is dropped.
   */
  private View view7f0a0186;

  private View view7f0a0405;

  private View view7f0a03da;

  private View view7f0a03d8;

  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // With no explicit root, lookups search the activity window's decor view, which holds the
    // whole content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextViewBold.class);
    // One lookup serves both the field and the click listener; the description string only appears
    // in the error raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a0186 = view;
    // The debouncing listener filters rapid repeat clicks before passing the view on, so
    // onViewClicked receives the clicked view and must branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_profile, "field 'tvEditProfile' and method 'onViewClicked'");
    target.tvEditProfile = Utils.castView(view, R.id.tv_edit_profile, "field 'tvEditProfile'", TextViewMedium.class);
    view7f0a0405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_password, "field 'tvChangePassword' and method 'onViewClicked'");
    target.tvChangePassword = Utils.castView(view, R.id.tv_change_password, "field 'tvChangePassword'", TextViewMedium.class);
    view7f0a03da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_mobile_no, "field 'tvChangeMobileNo' and method 'onViewClicked'");
    target.tvChangeMobileNo = Utils.castView(view, R.id.tv_change_mobile_no, "field 'tvChangeMobileNo'", TextViewMedium.class);
    view7f0a03d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The version label is bound as a field only and gets no click listener.
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextViewBold.class);
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // Reading into a local and nulling the field first makes a second unbind fail fast instead of
    // clearing already-null state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivBack = null;
    target.tvEditProfile = null;
    target.tvChangePassword = null;
    target.tvChangeMobileNo = null;
    target.tvVersionName = null;

    // Listeners are removed because each anonymous listener captures the activity, which would
    // otherwise stay reachable through the views.
    view7f0a0186.setOnClickListener(null);
    view7f0a0186 = null;
    view7f0a0405.setOnClickListener(null);
    view7f0a0405 = null;
    view7f0a03da.setOnClickListener(null);
    view7f0a03da = null;
    view7f0a03d8.setOnClickListener(null);
    view7f0a03d8 = null;
  }
}
