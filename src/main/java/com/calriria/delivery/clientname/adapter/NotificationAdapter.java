/*
 * Shows one item_notifications row per notification, with its date, time and HTML message. A
 * tapped row's Notifications object is forwarded to OnClickNotificationListener.onClickNoti.
 * setData replaces the list and redraws, and a null list counts as empty. The adapter is typed on
 * the generic RecyclerView.ViewHolder, but onCreateViewHolder only creates OrderHitoryHolder, and
 * bind checks the type before casting.
 */
package com.calriria.delivery.clientname.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.interfaces.OnClickNotificationListener;
import com.calriria.delivery.clientname.models.responseNotifications.Notifications;
import com.calriria.delivery.clientname.utility.DateUtil;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<Notifications> notificationList;
    RecyclerView mRecyclerView;
    OnClickNotificationListener notificationListener;


    public NotificationAdapter(Context context, ArrayList<Notifications> notificationList, OnClickNotificationListener notificationListener) {
        this.context = context;
        this.notificationList = notificationList;
        this.notificationListener = notificationListener;
    }

    public void setData(ArrayList<Notifications> notificationList) {
        this.notificationList = notificationList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_notifications, viewGroup, false);

        return new OrderHitoryHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final Notifications notification = notificationList.get(position);


        // The instanceof check guards the cast, because the adapter's declared holder type is the
        // generic RecyclerView.ViewHolder.
        if (holder instanceof OrderHitoryHolder) {
            final OrderHitoryHolder orderHolder = (OrderHitoryHolder) holder;

            // A null entry skips the text setup, but the click listener below is still attached
            // and passes that null on.
            if (notification != null) {
                // The date and the time both come from the same createdAt string: getSplitDate
                // with mode 1 gives the date and getHRMin gives the hour and minute, joined as
                // "<date> at <time>".
                String dateShow = DateUtil.getSplitDate(notification.getCreatedAt(), 1);
                String timeShow = DateUtil.getHRMin(notification.getCreatedAt());

                orderHolder.tvDate.setText(dateShow + " at " + timeShow);
                // Html.fromHtml renders any markup in the message, so tags appear as styling
                // rather than as literal text.
                orderHolder.tvNotiMsg.setText(Html.fromHtml(notification.getMessage()));
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The notification captured at bind time is passed on; it is not read again by
                // position when the click happens.
                notificationListener.onClickNoti(notification);
            }
        });
    }

    @Override
    public int getItemCount() {
        return notificationList == null ? 0 : notificationList.size();
    }

    public class OrderHitoryHolder extends RecyclerView.ViewHolder {
        private ImageView ivProfile;
        private TextView tvDate, tvNotiMsg;


        public OrderHitoryHolder(View view) {
            super(view);
            ivProfile = view.findViewById(R.id.iv_profile);
            tvDate = view.findViewById(R.id.tv_date);
            tvNotiMsg = view.findViewById(R.id.tv_notification_msg);
        }
    }

}
