/*
 * Binds the signup screen's views into the matching SignupActivity fields and routes clicks on
 * seven of them to the activity's single onViewClicked method. The constructor looks up each view
 * by id under the given root and casts it to the field's type. Views that get a click handler are
 * also kept in private fields, so that unbind can detach their listeners later. unbind clears
 * every bound field and listener and may run only once per binding.
 */
package com.calriria.delivery.clientname.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;

public class SignupActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; a null value marks the bindings as already
   * cleared.
   */
  private SignupActivity target;

  /**
   * Each private view field holds one clickable view only so unbind can remove its listener; the
   * seven fields match the seven setOnClickListener calls.
   */
  private View view7f0a0186;

  private View view7f0a03c5;

  private View view7f0a045c;

  private View view7f0a041f;

  private View view7f0a0468;

  private View view7f0a0441;

  private View view7f0a019f;

  /**
   * Uses the window's decor view as the lookup root, so the activity must have set its content
   * view before this runs.
   */
  public SignupActivity_ViewBinding(SignupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final so the anonymous click listeners can capture it; every lookup below
   * resolves against source.
   */
  public SignupActivity_ViewBinding(final SignupActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with this description when the id is absent under source, so a
    // layout without any of these ids fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks the view against the field's class, so changing a view type in the layout
    // also requires changing the field type.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a0186 = view;
    // A debouncing listener drops rapid repeat taps, so quick double taps on back or signup
    // produce one call instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All seven handlers call the same method with the clicked view, so onViewClicked has to
        // tell them apart by the view's id.
        target.onViewClicked(clickedView);
      }
    });
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.iv_user, "field 'ivUser'", ImageView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view7f0a03c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivEmail = Utils.findRequiredViewAsType(source, R.id.iv_email, "field 'ivEmail'", ImageView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'ivLock'", ImageView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.ivLockConfirm = Utils.findRequiredViewAsType(source, R.id.iv_lock_confirm, "field 'ivLockConfirm'", ImageView.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    target.checkBoxAgreed = Utils.findRequiredViewAsType(source, R.id.checkbox_agreed, "field 'checkBoxAgreed'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_signup, "field 'tvSignup' and method 'onViewClicked'");
    target.tvSignup = Utils.castView(view, R.id.tv_signup, "field 'tvSignup'", TextView.class);
    view7f0a045c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_here, "field 'tvLoginHere' and method 'onViewClicked'");
    // The login link, terms and privacy views are cast to TextViewBold, so the layout must declare
    // them with that class or binding fails.
    target.tvLoginHere = Utils.castView(view, R.id.tv_login_here, "field 'tvLoginHere'", TextViewBold.class);
    view7f0a041f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llLoginHere = Utils.findRequiredViewAsType(source, R.id.ll_login_here, "field 'llLoginHere'", LinearLayout.class);
    target.ivMobile = Utils.findRequiredViewAsType(source, R.id.iv_mobile, "field 'ivMobile'", ImageView.class);
    target.spinnerCountryCode = Utils.findRequiredViewAsType(source, R.id.spinner_country_code, "field 'spinnerCountryCode'", Spinner.class);
    target.etMobileNo = Utils.findRequiredViewAsType(source, R.id.et_mobile_no, "field 'etMobileNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_terms_conditions, "field 'tvTermsCondition' and method 'onViewClicked'");
    target.tvTermsCondition = Utils.castView(view, R.id.tv_terms_conditions, "field 'tvTermsCondition'", TextViewBold.class);
    view7f0a0468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy' and method 'onViewClicked'");
    target.tvPrivacyPolicy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextViewBold.class);
    view7f0a0441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_info, "field 'ivInfo' and method 'onViewClicked'");
    target.ivInfo = Utils.castView(view, R.id.iv_info, "field 'ivInfo'", ImageView.class);
    view7f0a019f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared first, so a second unbind call hits
    // the null check and throws instead of clearing twice.
    SignupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views that belong to a discarded
    // layout.
    target.ivBack = null;
    target.ivUser = null;
    target.etUserName = null;
    target.ivLocation = null;
    target.tvAddress = null;
    target.ivEmail = null;
    target.etEmail = null;
    target.ivLock = null;
    target.etPassword = null;
    target.ivLockConfirm = null;
    target.etConfirmPassword = null;
    target.checkBoxAgreed = null;
    target.tvSignup = null;
    target.tvLoginHere = null;
    target.llLoginHere = null;
    target.ivMobile = null;
    target.spinnerCountryCode = null;
    target.etMobileNo = null;
    target.tvTermsCondition = null;
    target.tvPrivacyPolicy = null;
    target.progressbar = null;
    target.ivInfo = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // captured target; each stored view is then dropped too.
    view7f0a0186.setOnClickListener(null);
    view7f0a0186 = null;
    view7f0a03c5.setOnClickListener(null);
    view7f0a03c5 = null;
    view7f0a045c.setOnClickListener(null);
    view7f0a045c = null;
    view7f0a041f.setOnClickListener(null);
    view7f0a041f = null;
    view7f0a0468.setOnClickListener(null);
    view7f0a0468 = null;
    view7f0a0441.setOnClickListener(null);
    view7f0a0441 = null;
    view7f0a019f.setOnClickListener(null);
    view7f0a019f = null;
  }
}
