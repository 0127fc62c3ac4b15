/*
 * Shows captured report images as bitmaps in a RecyclerView, each row with a delete icon. Tapping
 * the icon passes the row position to the DeleteImageClickListner given to the constructor. The
 * adapter itself changes no data on delete, and the new list reaches it through setData, which
 * redraws all rows.
 */
package com.calriria.delivery.clientname.adapter.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.interfaces.DeleteImageClickListner;
import com.calriria.delivery.clientname.models.ReportImageModel;

import java.util.ArrayList;

public class ReportImageAdapter extends RecyclerView.Adapter<ReportImageAdapter.ReportImageViewHolder> {


    private Context mContext;
    private ArrayList<ReportImageModel> imageList;
    private DeleteImageClickListner clickListene;


    public void setData(ArrayList<ReportImageModel> imageList) {
        this.imageList = imageList;
        notifyDataSetChanged();
    }


    public ReportImageAdapter(Context context, ArrayList<ReportImageModel> imageList, DeleteImageClickListner clickListene) {
        this.mContext = context;
        this.imageList = imageList;
        this.clickListene = clickListene;

    }

    @Override
    public ReportImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_image_row_item, parent, false);
        return new ReportImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ReportImageViewHolder holder, final int position) {
        ReportImageModel imageObj = imageList.get(position);

        // Shows the bitmap held in the model directly, with no loading step.
        holder.captImg.setImageBitmap(imageObj.getBitmap());
        // A new listener is set on each bind, replacing the one from the row's earlier position.
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position captured when this row was bound; setData redraws every row,
                // so each listener then gets its new position.
                clickListene.deleteIv(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows.
        return imageList != null ? imageList.size() : 0;
    }

    public class ReportImageViewHolder extends RecyclerView.ViewHolder {


        public ImageView captImg;
        public ImageView img;

        public ReportImageViewHolder(View view) {
            super(view);


            captImg = (ImageView) view.findViewById(R.id.capt_iv);
            img = (ImageView) view.findViewById(R.id.delete_iv);

        }
    }

}
