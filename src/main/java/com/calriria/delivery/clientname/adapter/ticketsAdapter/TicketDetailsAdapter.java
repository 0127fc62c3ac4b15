/*
 * Shows a ticket's images in a RecyclerView, one row per TicketImageRes, loading each image URL
 * into the row with Picasso. The list comes in through the constructor or setTicketList, which
 * swaps the reference and redraws every row. Each row's delete icon passes its bound position to
 * the DeleteImageClickListner given at construction, which handles any removal. The delete icon is
 * hidden on every bind.
 */
package com.calriria.delivery.clientname.adapter.ticketsAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.interfaces.DeleteImageClickListner;
import com.calriria.delivery.clientname.models.tickets.TicketDetails.TicketImageRes;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TicketDetailsAdapter extends RecyclerView.Adapter<TicketDetailsAdapter.TicketDetailsViewHolder> {

    Context mContext;
    /**
     * Held by reference, not copied, and may be null, which getItemCount reports as zero rows.
     */
    List<TicketImageRes> ticketImageList;
    private DeleteImageClickListner clickListene;

    public TicketDetailsAdapter(Context mContext, List<TicketImageRes> ticketImageList, DeleteImageClickListner clickListene) {
        this.mContext = mContext;
        this.ticketImageList = ticketImageList;
        this.clickListene = clickListene;
    }

    /**
     * Replaces the whole list rather than merging it. notifyDataSetChanged then rebinds every
     * visible row, and a null list gives an empty view.
     */
    public void setTicketList(List<TicketImageRes> ticketImageList) {
        this.ticketImageList = ticketImageList;
        notifyDataSetChanged();
    }

    @Override
    public TicketDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_image_row_item, parent, false);
        return new TicketDetailsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final TicketDetailsViewHolder holder, final int position) {

        // Picasso loads only when the row has an image URL. A row without one stops the load that a
        // recycled view may still wait for and shows no image.
        String ticketImage = ticketImageList.get(position).getTicketImage();
        // Set to GONE on every bind, so the click listener below can only fire if other code makes
        // the icon visible again.
        holder.imgDel.setVisibility(View.GONE);
        if (ticketImage != null) {
            Picasso.get().load(ticketImage).into(holder.captImg);
        } else {
            Picasso.get().cancelRequest(holder.captImg);
            holder.captImg.setImageDrawable(null);
        }

        // The listener captures the position at bind time, so deleteIv receives the index this row
        // had when it was last bound.
        holder.imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListene.deleteIv(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return ticketImageList == null ? 0 : ticketImageList.size();
    }

    public class TicketDetailsViewHolder extends RecyclerView.ViewHolder {

        public ImageView captImg;
        public ImageView imgDel;

        public TicketDetailsViewHolder(View itemView) {
            super(itemView);
            captImg = (ImageView) itemView.findViewById(R.id.capt_iv);
            imgDel = (ImageView) itemView.findViewById(R.id.delete_iv);
        }
    }
}
