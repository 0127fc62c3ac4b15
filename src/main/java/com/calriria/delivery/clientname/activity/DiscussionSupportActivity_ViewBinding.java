/*
 * Connects DiscussionSupportActivity's annotated fields to views in its layout and routes three
 * clickable views to onViewClicked, keeping those views so their listeners can be removed later.
 * unbind reverses both steps exactly once; afterwards every bound field on the activity is null.
 */
package com.calriria.delivery.clientname.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calriria.delivery.clientname.R;
import androidx.recyclerview.widget.RecyclerView;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;

/**
 * Binds DiscussionSupportActivity's list, message box and its click targets (back, attach,
 * send); every id is required in activity_discussion_support.
 */
public class DiscussionSupportActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private DiscussionSupportActivity target;

  /**
   * Kept only so unbind can detach this view's listener; the activity's own tvBack field is
   * cleared separately.
   */
  private View tvBackView;

  private View tvAttachView;

  private View tvSendView;

  public DiscussionSupportActivity_ViewBinding(DiscussionSupportActivity target) {
    // Searches from the window's decor view, so setContentView must already have run on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public DiscussionSupportActivity_ViewBinding(final DiscussionSupportActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no tv_back; the description string names the field and the method
    // for that error.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before
    // forwarding the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Also checks the view's class, so a view of another type under this id fails here rather than
    // later.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextViewBold.class);
    target.rvDiscussion = Utils.findRequiredViewAsType(source, R.id.rv_discussion, "field 'rvDiscussion'", RecyclerView.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_attach, "field 'tvAttach' and method 'onViewClicked'");
    target.tvAttach = Utils.castView(view, R.id.tv_attach, "field 'tvAttach'", TextView.class);
    tvAttachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DiscussionSupportActivity target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvToolbarTitle = null;
    target.rvDiscussion = null;
    target.etMessage = null;
    target.tvAttach = null;
    target.tvSend = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvAttachView.setOnClickListener(null);
    tvAttachView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
