/*
 * Lists saved addresses, one text row per PlaceModel, and reports the tapped place to the
 * PlaceSelectListener given at construction. The list is kept by reference and has no setter, so
 * callers that change it must notify the adapter themselves. getItemCount reads the list directly
 * and needs it to be non-null.
 */
package com.calriria.delivery.clientname.autoPlace;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calriria.delivery.clientname.R;

import java.util.ArrayList;

public class SaveAddressesAdapter  extends RecyclerView.Adapter<SaveAddressesAdapter.ViewHolder> {

    Context mContext;
    ArrayList<PlaceModel> addressLis;
    PlaceSelectListener placeSelectListener;
    public SaveAddressesAdapter(Context mContext, ArrayList<PlaceModel> addressLis, PlaceSelectListener placeSelectListener) {
        this.mContext = mContext;
        this.addressLis = addressLis;
        this.placeSelectListener = placeSelectListener;
    }

    @Override
    public SaveAddressesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's stored context rather than the parent's. attachToRoot stays
        // false because RecyclerView adds the row.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_save_addresses_adater,parent,false));
    }

    @Override
    public void onBindViewHolder(SaveAddressesAdapter.ViewHolder holder, int position) {
        // Only the address text of each PlaceModel is shown.
        holder.tvAddress.setText(addressLis.get(position).getAddress());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the list at tap time, using the position captured at bind. It hands back
                // whatever the list holds at that index when the tap happens.
                placeSelectListener.onPlaceClick(addressLis.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return addressLis.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvAddress;
        public ViewHolder(View itemView) {
            super(itemView);
            tvAddress = (TextView)itemView.findViewById(R.id.address);
        }
    }
}
