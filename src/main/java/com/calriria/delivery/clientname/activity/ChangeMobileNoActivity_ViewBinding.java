/*
 * Connects ChangeMobileNoActivity's fields to views in its layout by id, and routes clicks on the
 * back icon and the change-number button to onViewClicked. Every lookup is required, so a missing
 * id or a view of the wrong type fails during construction with a message naming the field. unbind
 * undoes this by clearing each bound field and both click listeners, and it may run only once.
 */
package com.calriria.delivery.clientname.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;
import com.calriria.delivery.clientname.utility.textview.TextViewMedium;

public class ChangeMobileNoActivity_ViewBinding implements Unbinder {
  private ChangeMobileNoActivity target;

  private View ivBackView;

  private View tvChangeMobileNumberView;

  public ChangeMobileNoActivity_ViewBinding(ChangeMobileNoActivity target) {
    // Uses the activity window's decor view as the root for all the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeMobileNoActivity_ViewBinding(final ChangeMobileNoActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextViewBold.class);
    // The view is kept in ivBackView so that unbind can later remove its click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener lets only the first of several rapid taps reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etOldMobileNo = Utils.findRequiredViewAsType(source, R.id.et_old_mobile_no, "field 'etOldMobileNo'", EditText.class);
    target.etNewMobileNo = Utils.findRequiredViewAsType(source, R.id.et_new_mobile_no, "field 'etNewMobileNo'", EditText.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.spinnerCountryCodeOld = Utils.findRequiredViewAsType(source, R.id.spinner_country_code_old, "field 'spinnerCountryCodeOld'", Spinner.class);
    target.spinnerCountryCodeNew = Utils.findRequiredViewAsType(source, R.id.spinner_country_code_new, "field 'spinnerCountryCodeNew'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.tv_change_mobile_number, "field 'tvChangeMobileNumber' and method 'onViewClicked'");
    target.tvChangeMobileNumber = Utils.castView(view, R.id.tv_change_mobile_number, "field 'tvChangeMobileNumber'", TextViewMedium.class);
    tvChangeMobileNumberView = view;
    // Same routing as for the back icon. onViewClicked tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etConfirmMobileNo = Utils.findRequiredViewAsType(source, R.id.et_confirm_mobile_no, "field 'etConfirmMobileNo'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangeMobileNoActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivBack = null;
    target.etOldMobileNo = null;
    target.etNewMobileNo = null;
    target.progressbar = null;
    target.spinnerCountryCodeOld = null;
    target.spinnerCountryCodeNew = null;
    target.tvChangeMobileNumber = null;
    target.etConfirmMobileNo = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer refer to it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvChangeMobileNumberView.setOnClickListener(null);
    tvChangeMobileNumberView = null;
  }
}
