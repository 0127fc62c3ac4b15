/*
 * Attaches LoginActivity to its inflated layout by filling fifteen fields from views found by id.
 * Six of them (login, forgot password, create account, the Facebook and Google icons, skip) also
 * get debounced listeners that all call onViewClicked, so that method must tell them apart by id.
 * The SDK LoginButton and SignInButton are only bound and get no listener here. unbind undoes both
 * parts and can run only once.
 */
package com.calriria.delivery.clientname.activity;

import android.view.View;
import android.widget.EditText;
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
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;
import com.calriria.delivery.clientname.utility.textview.TextViewMedium;

/**
 * Binds LoginActivity's view fields and routes its six clickable views to onViewClicked; unbind
 * clears them again.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeated call.
   */
  private LoginActivity target;

  /**
   * One reference per clickable view, held only so unbind can remove its listener after the
   * activity's fields are cleared.
   */
  private View tvLoginViewRef;
  private View tvForgotPasswordViewRef;
  private View llCreateAccountViewRef;
  private View ivFbViewRef;
  private View ivGoogleViewRef;
  private View tvSkipViewRef;

  /**
   * Looks up every view under the window's decor view, so setContentView must already have run on
   * the activity.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // Every lookup below is required, and a missing id or wrong view type throws
    // IllegalStateException. The layout therefore must carry all fifteen ids with matching types.
    this.target = target;

    View view;
    // Views that are only stored use findRequiredViewAsType, which finds and casts in one step.
    // Clickable ones need the untyped View kept, so they use findRequiredView and then castView.
    target.ivMobile = Utils.findRequiredViewAsType(source, R.id.iv_mobile, "field 'ivMobile'", ImageView.class);
    target.etMobileEmail = Utils.findRequiredViewAsType(source, R.id.et_mobile_email, "field 'etMobileEmail'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'ivLock'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginViewRef = view;
    // The anonymous listener captures the constructor's target, not this.target. Nulling the field
    // in unbind therefore does not stop it; only removing the listener does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot_password, "field 'tvForgotPassword' and method 'onViewClicked'");
    // The cast requires the view at tv_forgot_password to be a TextViewMedium or a subclass of it.
    target.tvForgotPassword = Utils.castView(view, R.id.tv_forgot_password, "field 'tvForgotPassword'", TextViewMedium.class);
    tvForgotPasswordViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_create_account, "field 'llCreateAccount' and method 'onViewClicked'");
    target.llCreateAccount = Utils.castView(view, R.id.ll_create_account, "field 'llCreateAccount'", LinearLayout.class);
    llCreateAccountViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivFb is the Facebook icon view; the SDK button bound later at fb_login_button gets no click
    // listener from this class.
    view = Utils.findRequiredView(source, R.id.iv_fb, "field 'ivFb' and method 'onViewClicked'");
    target.ivFb = Utils.castView(view, R.id.iv_fb, "field 'ivFb'", ImageView.class);
    ivFbViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_google, "field 'ivGoogle' and method 'onViewClicked'");
    target.ivGoogle = Utils.castView(view, R.id.iv_google, "field 'ivGoogle'", ImageView.class);
    ivGoogleViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a listener; the activity decides what to do with this container.
    target.llSocialAccountView = Utils.findRequiredViewAsType(source, R.id.ll_social_account_view, "field 'llSocialAccountView'", LinearLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.tv_skip, "field 'tvSkip'", TextViewBold.class);
    tvSkipViewRef = view;
    // DebouncingOnClickListener shares one flag across all its instances. A tap on skip right
    // after a tap on another bound view, before the main thread has handled the first, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // LoginButton and SignInButton come from the Facebook and Google sign-in SDKs; any click
    // handling for them is set outside this class.
    target.btnFbLogin = Utils.findRequiredViewAsType(source, R.id.fb_login_button, "field 'btnFbLogin'", LoginButton.class);
    target.btnGoogleSignin = Utils.findRequiredViewAsType(source, R.id.google_btn_sign_in, "field 'btnGoogleSignin'", SignInButton.class);
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextViewBold.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Fails on a second call instead of dereferencing view references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these leaves the activity with no view references, and code that uses them
    // afterwards reads null.
    target.ivMobile = null;
    target.etMobileEmail = null;
    target.etPassword = null;
    target.ivLock = null;
    target.tvLogin = null;
    target.tvForgotPassword = null;
    target.llCreateAccount = null;
    target.ivFb = null;
    target.ivGoogle = null;
    target.llSocialAccountView = null;
    target.progressbar = null;
    target.tvSkip = null;
    target.btnFbLogin = null;
    target.btnGoogleSignin = null;
    target.tvVersionName = null;

    // The listeners are removed through the kept references, because the activity's fields were
    // nulled just above.
    tvLoginViewRef.setOnClickListener(null);
    tvLoginViewRef = null;
    tvForgotPasswordViewRef.setOnClickListener(null);
    tvForgotPasswordViewRef = null;
    llCreateAccountViewRef.setOnClickListener(null);
    llCreateAccountViewRef = null;
    ivFbViewRef.setOnClickListener(null);
    ivFbViewRef = null;
    ivGoogleViewRef.setOnClickListener(null);
    ivGoogleViewRef = null;
    tvSkipViewRef.setOnClickListener(null);
    tvSkipViewRef = null;
  }
}
