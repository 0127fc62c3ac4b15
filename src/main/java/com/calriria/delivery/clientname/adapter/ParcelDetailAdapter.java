/*
 * Lists the parcels of an order, one row per ParcelData, showing its type, its quantity and a
 * weight taken from its type. onBindViewHolder maps the type name to an index in a first switch,
 * then maps that index to a fixed weight label in a second switch. Adding a parcel type therefore
 * means adding a case to both switches. The list is held as given and never replaced.
 */
package com.calriria.delivery.clientname.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.models.parcelModels.ParcelData;
import com.calriria.delivery.clientname.utility.textview.TextViewRegular;

import java.util.List;

public class ParcelDetailAdapter extends RecyclerView.Adapter<ParcelDetailAdapter.ParcelDetailViewHolder> {

    /**
     * Read by position on every bind; its size sets the row count.
     */
    private List<ParcelData> mParcelList;
    private Context context;

    public ParcelDetailAdapter(Context context, List<ParcelData> mParcelList) {
        this.context = context;
        this.mParcelList = mParcelList;
    }

    @NonNull
    @Override
    public ParcelDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false, since RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.parcel_detail_design, parent, false);
        return new ParcelDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ParcelDetailAdapter.ParcelDetailViewHolder holder, int position) {

        holder.tvType.setText("Type : "+mParcelList.get(position).getType());
        holder.tvQuantity.setText("Quantity : "+mParcelList.get(position).getQuantity());

        // -1 marks an unrecognised type. It matches no weight case in the second switch, so the
        // weight view is emptied.
        int weight = -1;
        String parcelType = mParcelList.get(position).getType();

        // Matching is exact and case-sensitive, so "small box" fails every case and leaves weight
        // at -1.
        switch (parcelType){

            case "Envelope":
                 weight = 0;
                 break;
            case "Bag":
                weight = 1;
                break;
            case "Small Box":
                weight = 2;
                break;
            case "Big Box":
                weight = 3;
                break;
            case "Luggage":
                weight = 4;
                break;

        }

        // Worked example: "Small Box" gives index 2, which this switch turns into "Weight : 10
        // kg"; indexes 0 to 4 map to 1, 5, 10, 15 and 20 kg.
        switch (weight){
            case 0:
                holder.tvWeight.setText("Weight : "+"1"+" kg");
                break;
            case 1 :
                holder.tvWeight.setText("Weight : "+"5"+" kg");
                break;
            case 2 :
                holder.tvWeight.setText("Weight : "+"10"+" kg");
                break;
            case 3 :
                holder.tvWeight.setText("Weight : "+"15"+" kg");
                break;
            case 4 :
                holder.tvWeight.setText("Weight : "+"20"+" kg");
                break;
            default:
                // Clearing the text matters because a recycled holder may still show the weight of
                // an earlier parcel.
                holder.tvWeight.setText("");
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mParcelList.size();
    }

    /**
     * Holds the three text views looked up once per inflated row.
     */
    public class ParcelDetailViewHolder extends RecyclerView.ViewHolder {

        TextViewRegular tvType;
        TextViewRegular tvQuantity;
        TextViewRegular tvWeight;

        public ParcelDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            tvType = itemView.findViewById(R.id.tv_parcel_type);
            tvQuantity = itemView.findViewById(R.id.tv_quantity);
            tvWeight = itemView.findViewById(R.id.tv_weight);
        }
    }
}
