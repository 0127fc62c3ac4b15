/*
 * Shows a list of delivery orders in a RecyclerView, one row per OrderListRes, and sends row taps
 * out of the list. Rows are inflated from order_list_layout, and the view holder looks up the
 * row's views once. onBindViewHolder fills those views from the order at that position, then calls
 * setTripStatus to turn the numeric journey status into a label, a colour and retry visibility.
 * Tapping a row opens OrderDetailHistoryActivity with the journey id, while tapping retry hands
 * the same id to the RetryOnOrderListListener given at construction. setOrderList swaps the whole
 * list and redraws every row.
 */
package com.calriria.delivery.clientname.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.activity.OrderDetailHistoryActivity;
import com.calriria.delivery.clientname.interfaces.RetryOnOrderListListener;
import com.calriria.delivery.clientname.models.orderlist.orderlistResDto.OrderListRes;
import com.calriria.delivery.clientname.utility.DateUtil;

import java.util.ArrayList;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.OrderListViewHolder> {

    /**
     * Used both to start the detail activity and to look up status strings and colours while rows
     * are bound.
     */
    private Context context;
    /**
     * Backing list read by position in every bind and click; getItemCount reads its size directly,
     * so it must not be null.
     */
    private ArrayList<OrderListRes> mOrderList;
    /**
     * Receives the journey id when a row's retry view is tapped; only rows with status -3 make
     * that view visible.
     */
    private RetryOnOrderListListener retryOnOrderListListener;

    public OrderListAdapter(Context context, ArrayList<OrderListRes> mOrderList, RetryOnOrderListListener retryOnOrderListListener) {
        this.context = context;
        this.mOrderList = mOrderList;
        this.retryOnOrderListListener = retryOnOrderListListener;
    }

    /**
     * Keeps the given list reference rather than copying it, then notifyDataSetChanged rebinds
     * every visible row, since no per-item change is worked out.
     */
    public void setOrderList(ArrayList<OrderListRes> mOrderList) {
        this.mOrderList = mOrderList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OrderListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent so the row gets its layout params, but with attachToRoot
        // false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_list_layout, parent, false);
        return new OrderListAdapter.OrderListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderListViewHolder holder, int position) {

        holder.tvTripId.setText(mOrderList.get(position).getJourneyId());
        holder.tvReceiverName.setText(mOrderList.get(position).getReceiverName());
        holder.tvReceiverContact.setText(mOrderList.get(position).getReceiverContact());
        holder.tvSource.setText(mOrderList.get(position).getPickupAddress());
        // This raw status text is only provisional: setTripStatus below overwrites it with a
        // localised label.
        holder.tvStatus.setText(mOrderList.get(position).getJourneyStatus());
        // Concatenating with an empty string turns the count into text; an int passed straight to
        // setText would be read as a string resource id.
        holder.tvDropOffCount.setText(""+mOrderList.get(position).getTotalDropoffAddressCount());
        String createdAt = mOrderList.get(position).getCreatedAt();
        // When createdAt is null, the date and time views are not set in this bind; otherwise
        // getSplitDate is asked for part 0 for the date and part 2 for the time.
        if (createdAt != null) {
            holder.tvDate.setText("" + DateUtil.getSplitDate(createdAt, 0));
            holder.tvTime.setText(DateUtil.getSplitDate(mOrderList.get(position).getCreatedAt(), 2));
        }

        // The status string must parse as an integer, or parseInt throws NumberFormatException;
        // for example "-3" becomes -3 and selects the no-driver case.
        setTripStatus(holder, Integer.parseInt(mOrderList.get(position).getJourneyStatus()));

        // A row tap opens the history detail screen, passing the journey id under the "journey_id"
        // extra.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, OrderDetailHistoryActivity.class);
                intent.putExtra("journey_id", mOrderList.get(position).getJourneyId());
                context.startActivity(intent);
            }
        });

        // The retry view is only shown for status -3, so in practice this fires only for orders
        // with no driver found.
        holder.tvRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                retryOnOrderListListener.clickOnRetry(mOrderList.get(position).getJourneyId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per order; an empty list shows no rows.
        return mOrderList.size();
    }

    /**
     * Caches the row's view lookups so binding does not search the layout again each time a row is
     * recycled.
     */
    class OrderListViewHolder extends RecyclerView.ViewHolder {

        public TextView tvTripId;
        public TextView tvReceiverName;
        public TextView tvReceiverContact;
        public TextView tvSource;
        public TextView tvDestination;
        public TextView tvStatus;
        public TextView tvEstimateFare;
        public TextView tvRetry;
        public TextView tvDate;
        public TextView tvTime;
        public TextView tvStatusTime;
        public TextView tvDropOffCount;

        public ImageView ivVehicleImage;

        public OrderListViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTripId = itemView.findViewById(R.id.tv_trip_id_value);
            ivVehicleImage = itemView.findViewById(R.id.iv_vehicleImage);
            tvReceiverName = itemView.findViewById(R.id.tv_receiver_name_value);
            tvDestination = itemView.findViewById(R.id.tv_drop_off_address_value);
            tvSource = itemView.findViewById(R.id.tv_pickup_address_value);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvEstimateFare = itemView.findViewById(R.id.tv_estimateAmount);
            tvReceiverContact = itemView.findViewById(R.id.tv_receiver_contact_value);
            tvRetry = itemView.findViewById(R.id.tv_retry);
            tvDate = itemView.findViewById(R.id.tv_date_value);
            tvTime = itemView.findViewById(R.id.tv_ordered_on_value_time);
            tvDropOffCount = itemView.findViewById(R.id.tv_total_dropoff_address_value);
        }
    }

    /**
     * Maps a journey status code to a label, a colour and retry visibility: 1 is pending in green,
     * 2 to 6 and -4 use the primary colour, -3 is no driver found in red with retry shown, and any
     * other code is cancelled in red. Each branch sets retry visibility explicitly because holders
     * are recycled, and a row that once showed retry must hide it again.
     */
    private void setTripStatus(OrderListViewHolder holder, int tripStatus){

        switch (tripStatus){

            case 1:
                holder.tvStatus.setText(context.getString(R.string.pending));
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.green));
                holder.tvRetry.setVisibility(View.GONE);
                break;
            case 2:
                holder.tvStatus.setText(context.getString(R.string.assigned));
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                holder.tvRetry.setVisibility(View.GONE);
                break;
            case 3:
                holder.tvStatus.setText(context.getString(R.string.arrived));
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                holder.tvRetry.setVisibility(View.GONE);
                break;
            case 4:
                holder.tvStatus.setText(context.getString(R.string.on_transit));
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                holder.tvRetry.setVisibility(View.GONE);
                break;
            case 5:
                holder.tvStatus.setText(context.getString(R.string.delivered));
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                holder.tvRetry.setVisibility(View.GONE);
                break;
            case 6:
                holder.tvStatus.setText(context.getString(R.string.collection_point));
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                holder.tvRetry.setVisibility(View.GONE);
                break;
            case -3:
                holder.tvStatus.setText(context.getString(R.string.no_driver_found));
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.red));
                holder.tvRetry.setVisibility(View.VISIBLE);
                break;
            case -4:
                holder.tvStatus.setText(context.getString(R.string.amount_refunded));
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                holder.tvRetry.setVisibility(View.GONE);
                break;
            // Any code not listed, such as 0 or -1, falls here and is shown as cancelled.
            default:
                holder.tvStatus.setText(context.getString(R.string.cancelled));
                holder.tvStatus.setTextColor(context.getResources().getColor(R.color.red));
                holder.tvRetry.setVisibility(View.GONE);
                break;
        }
    }

}
