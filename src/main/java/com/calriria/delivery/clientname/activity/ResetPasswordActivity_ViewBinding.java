/*
 * Wires ResetPasswordActivity's annotated fields and click handler to the views in its layout, and
 * undoes that wiring on unbind. The one-argument constructor looks views up in the window's decor
 * view. Each lookup throws if an id is missing or has the wrong type, naming the field in the
 * message. Both clickable views route to the single onViewClicked(View), which switches on the
 * view id.
 */
package com.calriria.delivery.clientname.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calriria.delivery.clientname.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  /**
   * Kept so unbind can detach the reset button's listener.
   */
  private View view7f0a0452;

  /**
   * Kept so unbind can detach the back icon's listener.
   */
  private View view7f0a0186;

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'ivLock'", ImageView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.ivLockConfirm = Utils.findRequiredViewAsType(source, R.id.iv_lock_confirm, "field 'ivLockConfirm'", ImageView.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_reset_password, "field 'tvResetPassword' and method 'onViewClicked'");
    target.tvResetPassword = Utils.castView(view, R.id.tv_reset_password, "field 'tvResetPassword'", TextView.class);
    view7f0a0452 = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one, so a double tap does not
    // run onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a0186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  /**
   * Can succeed only once, because a second call finds target already null and throws. It nulls
   * every bound field and removes both listeners, so the views no longer reach the activity.
   */
  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLock = null;
    target.etPassword = null;
    target.ivLockConfirm = null;
    target.etConfirmPassword = null;
    target.tvResetPassword = null;
    target.ivBack = null;
    target.progressbar = null;

    view7f0a0452.setOnClickListener(null);
    view7f0a0452 = null;
    view7f0a0186.setOnClickListener(null);
    view7f0a0186 = null;
  }
}
