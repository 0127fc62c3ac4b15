/*
 * Lists support tickets, one row per ListOfTicket, showing the id, formatted date, subject and a
 * colour-coded status. Binding fills the text views, then setTicketStatus picks the label and
 * colour from the numeric status. Tapping a row opens TicketDetailsActivity with the ticket id and
 * the status as string extras. setTicketList swaps the whole list and redraws it, and a null list
 * shows no rows.
 */
package com.calriria.delivery.clientname.adapter.ticketsAdapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.activity.TicketDetailsActivity;
import com.calriria.delivery.clientname.models.tickets.ListOfTicket;
import com.calriria.delivery.clientname.utility.Utils;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;
import com.calriria.delivery.clientname.utility.textview.TextViewMedium;

import java.util.List;

public class TicketListAdapter extends RecyclerView.Adapter<TicketListAdapter.TicketsViewHolder> {

    /**
     * Used for colour lookups in setTicketStatus and to launch TicketDetailsActivity from a row
     * click.
     */
    Context mContext;
    List<ListOfTicket> ticketList;

    public TicketListAdapter(Context mContext, List<ListOfTicket> ticketList) {
        this.mContext = mContext;
        this.ticketList = ticketList;
    }

    public void setTicketList(List<ListOfTicket> ticketList) {
        this.ticketList = ticketList;
        notifyDataSetChanged();
    }

    @Override
    public TicketsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ticket_list, parent, false);
        return new TicketsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final TicketsViewHolder holder, final int position) {

        final ListOfTicket ticket = ticketList.get(position);
        holder.tvTicketId.setText(ticket.getTicketId());
        // The raw ticket date goes through Utils.getDateFormate before display, so the display
        // format is decided there.
        holder.tvDate.setText(Utils.getDateFormate(ticket.getTicketDt()));
        holder.tvSubject.setText(ticket.getSubject());


        // Status styling comes after the text fields and touches only the status label and the
        // status strip.
        setTicketStatus(holder, ticket.getTicketStatus());

        // The anonymous listener holds the final ticket from this bind, so a tap opens the ticket
        // the row showed when it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, TicketDetailsActivity.class);
                intent.putExtra("ticket_id",ticket.getTicketId());
                // is_open carries the status converted to text, not a boolean. For example, status
                // 2 is sent as "2" and status 1 as "1".
                intent.putExtra("is_open",String.valueOf(ticket.getTicketStatus()));
                Log.d("TicketID","TicketId is : "+ticket.getTicketId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return ticketList == null ? 0 : ticketList.size();
    }

    public class TicketsViewHolder extends RecyclerView.ViewHolder {

        /**
         * Bold and medium text views are custom TextView subclasses, so these casts depend on the
         * row layout declaring those types.
         */
        TextViewBold tvTicketId, tvSubject, tvTicketStatus;
        TextViewMedium tvDate;
        View viewTicketStatus;

        public TicketsViewHolder(View itemView) {
            super(itemView);
            tvTicketId = (TextViewBold) itemView.findViewById(R.id.tv_ticket_id);
            tvSubject = (TextViewBold) itemView.findViewById(R.id.tv_subject_value);
            tvDate = (TextViewMedium) itemView.findViewById(R.id.tv_date);
            tvTicketStatus = (TextViewBold) itemView.findViewById(R.id.tv_ticket_status);
            viewTicketStatus = itemView.findViewById(R.id.view_ticket_status);
        }
    }

    /**
     * Sets the label text and uses one colour for both the label and the status strip, so the two
     * always match.
     */
    private void setTicketStatus(TicketsViewHolder holder, int status) {

        // Only 1 (Open, red) and 2 (Close, green) are handled. Any other value leaves the label
        // and colours as the row's previous bind set them.
        switch (status) {

            case 1:
                holder.tvTicketStatus.setText("Open");
                holder.tvTicketStatus.setTextColor(mContext.getResources().getColor(R.color.red));
                holder.viewTicketStatus.setBackgroundColor(mContext.getResources().getColor(R.color.red));
                break;

            case 2:
                holder.tvTicketStatus.setText("Close");
                holder.tvTicketStatus.setTextColor(mContext.getResources().getColor(R.color.green));
                holder.viewTicketStatus.setBackgroundColor(mContext.getResources().getColor(R.color.green));
                break;
        }
    }
}
