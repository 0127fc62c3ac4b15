/*
 * Finds RefferalCodeActivity's four views by id and stores them in the activity's fields. The back
 * and share views get listeners that both call onViewClicked, which chooses the action by view id.
 * A missing id or a wrong view type throws in the constructor. unbind clears the fields and
 * listeners and may run only once.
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
 * Binds RefferalCodeActivity's invite text and its click targets (back, share); every id is
 * required in activity_refferal_code.
 */
public class RefferalCodeActivity_ViewBinding implements Unbinder {
  private RefferalCodeActivity target;

  private View tvBackView;

  private View tvShareView;

  public RefferalCodeActivity_ViewBinding(RefferalCodeActivity target) {
    // With no source view given, the window's decor view is searched, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public RefferalCodeActivity_ViewBinding(final RefferalCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextViewBold.class);
    target.tvInviteText = Utils.findRequiredViewAsType(source, R.id.tv_invite_text, "field 'tvInviteText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    // Debouncing stops a quick double tap on share from opening the chooser twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RefferalCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw above instead of touching cleared
    // fields.
    this.target = null;

    target.tvBack = null;
    target.tvToolbarTitle = null;
    target.tvInviteText = null;
    target.tvShare = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
