/*
 * Shows chat messages using two row types. Messages whose sender id matches myUid, ignoring case,
 * use the sender layout (view type 1), and all others use the receiver layout (type 2).
 * getItemViewType and onBindViewHolder apply the same test, so each holder only gets text in the
 * view that belongs to its layout. setData replaces the list and the current user's id together
 * and then redraws.
 */
package com.calriria.delivery.clientname.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.models.chatModel.MessageModel;

import java.util.ArrayList;

/**
 * This class is to show the chat messages
 */
public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ViewHolder> {

  Context mContext;
  ArrayList<MessageModel> messageList;
  /**
   * Starts as an empty string, so until setData supplies an id, only messages whose sender id is
   * also empty land on the sender side.
   */
  String myUid = "";

  public ChatAdapter(Context mContext, ArrayList<MessageModel> messageList) {
    this.mContext = mContext;
    this.messageList = messageList;
  }

  /**
   * The id must be set together with the list because it decides which side every row is drawn on.
   */
  public void setData(ArrayList<MessageModel> messageList, String myUid) {
    this.messageList = messageList;
    this.myUid = myUid;
    notifyDataSetChanged();
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

    if (viewType == 1) {
      return new ViewHolder(
          LayoutInflater.from(mContext).inflate(R.layout.item_chat_sender, viewGroup, false));

    } else {
      return new ViewHolder(
          LayoutInflater.from(mContext).inflate(R.layout.item_chat_receiver, viewGroup, false));
    }
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {

    if (messageList.get(position).getSenderId().equalsIgnoreCase(myUid)) {
      holder.tvSender.setText(messageList.get(position).getMessage());
    } else {
      holder.tvReceiver.setText(messageList.get(position).getMessage());
    }
  }

  @Override
  public int getItemCount() {
    return messageList.size();
  }

  @Override
  public int getItemViewType(int position) {
    if (messageList.get(position).getSenderId().equalsIgnoreCase(myUid)) {
      return 1;
    } else {
      return 2;
    }
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    TextView tvSender, tvReceiver;

    public ViewHolder(View itemView) {
      super(itemView);

      // Both ids are looked up whichever layout was inflated; bind writes only to the view picked
      // by the same sender test that chose the view type.
      tvSender = itemView.findViewById(R.id.tv_sender_message);
      tvReceiver = itemView.findViewById(R.id.tv_receiver_message);
    }
  }
}
