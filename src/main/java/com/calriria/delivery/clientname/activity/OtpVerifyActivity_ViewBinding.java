/*
 * Wires OtpVerifyActivity to its layout. Six views are found by id and stored in the activity's
 * fields. The back, verify and resend views get listeners that all call the one onViewClicked,
 * which must tell them apart by view id. The constructor throws if any id is missing or has the
 * wrong view type, and unbind clears the fields and listeners and may run only once.
 */
package com.calriria.delivery.clientname.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;

/**
 * Binds OtpVerifyActivity's views and its three click targets (back, verify, resend); every id is
 * required in activity_otp_verify.
 */
public class OtpVerifyActivity_ViewBinding implements Unbinder {
  private OtpVerifyActivity target;

  private View tvBackView;

  private View tvVerifyView;

  private View tvResendOtpView;

  public OtpVerifyActivity_ViewBinding(OtpVerifyActivity target) {
    // With no source view given, the window's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public OtpVerifyActivity_ViewBinding(final OtpVerifyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener ignores further clicks until the main thread has handled what was
    // posted after the first one, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextViewBold.class);
    target.tvOtpSentTo = Utils.findRequiredViewAsType(source, R.id.tv_otp_sent_to, "field 'tvOtpSentTo'", TextView.class);
    target.etOtp = Utils.findRequiredViewAsType(source, R.id.et_otp, "field 'etOtp'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_verify, "field 'tvVerify' and method 'onViewClicked'");
    target.tvVerify = Utils.castView(view, R.id.tv_verify, "field 'tvVerify'", TextView.class);
    tvVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resend_otp, "field 'tvResendOtp' and method 'onViewClicked'");
    target.tvResendOtp = Utils.castView(view, R.id.tv_resend_otp, "field 'tvResendOtp'", TextView.class);
    tvResendOtpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OtpVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw above instead of touching fields already
    // cleared.
    this.target = null;

    target.tvBack = null;
    target.tvToolbarTitle = null;
    target.tvOtpSentTo = null;
    target.etOtp = null;
    target.tvVerify = null;
    target.tvResendOtp = null;

    // Removing the listeners drops the views' references to the anonymous listener classes, each
    // of which holds the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvVerifyView.setOnClickListener(null);
    tvVerifyView = null;
    tvResendOtpView.setOnClickListener(null);
    tvResendOtpView = null;
  }
}
