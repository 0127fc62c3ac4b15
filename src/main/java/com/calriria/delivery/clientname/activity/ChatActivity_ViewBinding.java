/*
 * Binds ChatActivity's header, message list, input box, send icon, bottom bar and progress bar.
 * Clicks on the back, call and send icons all go to onViewClicked, which tells them apart by view
 * id. The constructor throws if any id is missing from the layout or bound to the wrong type.
 * unbind, allowed once, clears all nine fields and removes the three click listeners.
 */
package com.calriria.delivery.clientname.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null target means the bindings were already released.
   */
  private ChatActivity target;

  /**
   * These three references are held only so unbind can detach their click listeners.
   */
  private View tvBackViewRef;
  private View ivCallViewRef;
  private View ivSendViewRef;

  public ChatActivity_ViewBinding(ChatActivity target) {
    // The decor view is searched, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackViewRef = view;
    // Because of debouncing, a burst of taps reaches onViewClicked once, for example a double tap
    // on send that would otherwise send twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivDriver = Utils.findRequiredViewAsType(source, R.id.iv_driver, "field 'ivDriver'", RoundedImageView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextViewBold.class);
    view = Utils.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'onViewClicked'");
    target.ivCall = Utils.castView(view, R.id.iv_call, "field 'ivCall'", ImageView.class);
    ivCallViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rvChat'", RecyclerView.class);
    target.etChatBox = Utils.findRequiredViewAsType(source, R.id.et_chat_box, "field 'etChatBox'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_send, "field 'ivSend' and method 'onViewClicked'");
    target.ivSend = Utils.castView(view, R.id.iv_send, "field 'ivSend'", ImageView.class);
    ivSendViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlBottomView = Utils.findRequiredViewAsType(source, R.id.rl_bottom_view, "field 'rlBottomView'", RelativeLayout.class);
    // The progressBar field is bound to the layout id progreassbar, so a layout change to that id
    // must be matched here.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progreassbar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // A repeated unbind throws IllegalStateException rather than nulling already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.ivDriver = null;
    target.tvDriverName = null;
    target.ivCall = null;
    target.rvChat = null;
    target.etChatBox = null;
    target.ivSend = null;
    target.rlBottomView = null;
    target.progressBar = null;

    // Detaching the listeners stops these views from holding the destroyed activity through the
    // listener objects.
    tvBackViewRef.setOnClickListener(null);
    tvBackViewRef = null;
    ivCallViewRef.setOnClickListener(null);
    ivCallViewRef = null;
    ivSendViewRef.setOnClickListener(null);
    ivSendViewRef = null;
  }
}
