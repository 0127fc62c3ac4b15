/*
 * Connects NotificationActivity's fields to the views under the given root and sends taps on the
 * back view to onViewClicked. unbind undoes both and may be called only once.
 */
package com.calriria.delivery.clientname.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calriria.delivery.clientname.R;
import androidx.recyclerview.widget.RecyclerView;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;

/**
 * Binds NotificationActivity's list, empty-state text and back control; every id is required in
 * activity_notification.
 */
public class NotificationActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the binding as cleared, so a second unbind throws.
   */
  private NotificationActivity target;

  /**
   * Kept so unbind can remove the click listener that the constructor set on the back view.
   */
  private View tvBackView;

  public NotificationActivity_ViewBinding(NotificationActivity target) {
    // With no source given, the window's decor view is searched, so the content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public NotificationActivity_ViewBinding(final NotificationActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tv_back is missing under source. The description names the field and the method
    // for that error's message.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener ignores further taps while one is still being handled, so a quick
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextViewBold.class);
    target.rvNotifications = Utils.findRequiredViewAsType(source, R.id.rv_notifications, "field 'rvNotifications'", RecyclerView.class);
    target.tvNoNotification = Utils.findRequiredViewAsType(source, R.id.tv_no_notification, "field 'tvNoNotification'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvToolbarTitle = null;
    target.rvNotifications = null;
    target.tvNoNotification = null;

    // Clearing the listener releases the anonymous class, which holds the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
