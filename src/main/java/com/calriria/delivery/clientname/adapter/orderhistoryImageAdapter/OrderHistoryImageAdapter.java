/*
 * Shows an order's journey images in a RecyclerView, one row per JouneyImage, loading each image
 * from the value of getImage() with Picasso. setData swaps the list and redraws every row, and a
 * null list gives no rows.
 */
package com.calriria.delivery.clientname.adapter.orderhistoryImageAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.interfaces.DeleteImageClickListner;
import com.calriria.delivery.clientname.models.orderDetailHistory.orderDetailHistoryResDto.JouneyImage;
import com.squareup.picasso.Picasso;

import java.util.List;

public class OrderHistoryImageAdapter extends RecyclerView.Adapter<OrderHistoryImageAdapter.ImageRecyclerViewHolder> {


    List<JouneyImage> arrayList;
    private Context context;
    private DeleteImageClickListner clickListene;


    public void setData(List<JouneyImage> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }


    public OrderHistoryImageAdapter(Context mContext, List<JouneyImage> arrayList) {
        this.context = mContext;
        this.arrayList = arrayList;

    }

    @Override
    public ImageRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false applies the row's layout parameters but
        // leaves attaching to RecyclerView.
        ViewGroup v = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_image_design, parent, false);
        return new ImageRecyclerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ImageRecyclerViewHolder holder, final int position) {
        JouneyImage imageObj = arrayList.get(position);

        // Picasso loads asynchronously, and a new request into the same ImageView replaces any
        // pending one, so a recycled row shows the image for its new position.
        Picasso.get().load(imageObj.getImage()).into(holder.captImg);
    }

    @Override
    public int getItemCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    public class ImageRecyclerViewHolder extends RecyclerView.ViewHolder {


        public ImageView captImg;
        public ImageView img;

        public ImageRecyclerViewHolder(View view) {
            super(view);


            captImg = (ImageView) view.findViewById(R.id.capt_iv);
            img = (ImageView) view.findViewById(R.id.delete_iv);

        }
    }

}
