/*
 * Shows place search results in one of two row styles chosen by the isFrom mode. Mode 1 shows a
 * plain address, and mode 2 shows the address plus its W3W address after a "///" prefix.
 * setGooglePlaceList swaps in the results and the mode together and redraws the list, while
 * clearGooglePlaceList empties the held list in place. Tapping a row passes its PlaceModel to the
 * PlaceSelectListener.
 */
package com.calriria.delivery.clientname.autoPlace;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.calriria.delivery.clientname.R;

import java.util.ArrayList;

public class W3WPlaceAdapter extends RecyclerView.Adapter<W3WPlaceAdapter.ViewHolder> {
    Context mContext;
    PlaceSelectListener placeSelectListener;
    /**
     * Starts empty so that getItemCount returns 0 before any results arrive. Each
     * setGooglePlaceList call replaces it by reference.
     */
    ArrayList<PlaceModel> googlePlaceList = new ArrayList<>();
    /**
     * Row mode: 0 until set, 1 for the plain layout, 2 for the W3W layout.
     */
    int isFrom = 0;

    public W3WPlaceAdapter(Context mContext, PlaceSelectListener placeSelectListener){
        this.mContext = mContext;
        this.placeSelectListener = placeSelectListener;
    }

    public void setGooglePlaceList(ArrayList<PlaceModel> googlePlaceList,int isFrom){
        // Empties the list currently held before the reference is replaced, so a list passed in by
        // an earlier call is emptied too; the same list passed again keeps its places.
        if (this.googlePlaceList != googlePlaceList) {
            this.googlePlaceList.clear();
        }
        this.googlePlaceList = googlePlaceList;
        this.isFrom = isFrom;
        notifyDataSetChanged();
    }

    /**
     * Clears the held list itself, so a caller that passed that list in sees it emptied too.
     */
    public void clearGooglePlaceList(){
        this.googlePlaceList.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.view_placesearch,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

            // Both layouts live in one row view, and a recycled view may still show either, so
            // each mode shows one and hides the other. Any other mode changes neither layout.
            if(isFrom == 1){
                holder.llGoogleView.setVisibility(View.VISIBLE);
                holder.llW3WView.setVisibility(View.GONE);
                holder.mAddress.setText(googlePlaceList.get(position).getAddress());
            }else if(isFrom == 2){
                holder.llGoogleView.setVisibility(View.GONE);
                holder.llW3WView.setVisibility(View.VISIBLE);
                // The prefix is set in code on each mode 2 bind, not left to the layout.
                holder.tvSlash.setText("///");
                holder.tvW3WNormalAddress.setText(googlePlaceList.get(position).getAddress());
                holder.tvW3WAddress.setText(googlePlaceList.get(position).getW3wAddress());
            }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind and reads the list at tap time.
                placeSelectListener.onPlaceClick(googlePlaceList.get(position));

            }
        });
    }

    @Override
    public int getItemCount() {
        return googlePlaceList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public CardView mParentLayout;
        public TextView  mAddress;
        public TextView  tvW3WAddress,tvSlash,tvW3WNormalAddress;
        /**
         * Containers for the two row styles, toggled by isFrom in onBindViewHolder.
         */
        public LinearLayout llGoogleView,llW3WView;


        public ViewHolder(View itemView) {
            super(itemView);
            mParentLayout = (CardView) itemView.findViewById(R.id.predictedRow);
            mAddress = (TextView) itemView.findViewById(R.id.address);
            tvW3WAddress= (TextView)itemView.findViewById(R.id.tv_w3w_address);
            tvSlash= (TextView)itemView.findViewById(R.id.tv_slash);
            tvW3WNormalAddress= (TextView)itemView.findViewById(R.id.tv_w3w_normal_address);
            llGoogleView= (LinearLayout)itemView.findViewById(R.id.ll_google);
            llW3WView= (LinearLayout)itemView.findViewById(R.id.ll_w3w);
        }
    }
}
