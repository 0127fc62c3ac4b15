/*
 * Shows pickup images in a RecyclerView, each with a delete button, from a list of UserImageModel.
 * isCheck decides how each item is drawn: Picasso loads it from its image reference, or else its
 * in-memory bitmap is set directly. Delete taps are not handled here; the row's position goes to
 * the DeleteImageClickListner, and setData replaces the list and redraws everything.
 */
package com.calriria.delivery.clientname.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.interfaces.DeleteImageClickListner;
import com.calriria.delivery.clientname.models.UserImageModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PickupImageAapter extends RecyclerView.Adapter<PickupImageAapter.ImageRecyclerViewHolder>{

    private Context context;
    private ArrayList<UserImageModel> arrayList;
    private DeleteImageClickListner clickListene;

    /**
     * Swaps in the given list and redraws all rows; null is accepted and gives an empty list
     * through getItemCount.
     */
    public void setData(ArrayList<UserImageModel> arrayList){
        this.arrayList=arrayList;
        notifyDataSetChanged();
    }

    public PickupImageAapter(Context context, ArrayList<UserImageModel> arrayList, DeleteImageClickListner clickListene) {
        this.context=context;
        this.arrayList=arrayList;
        this.clickListene=clickListene;
    }

    @NonNull
    @Override
    public ImageRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast requires the root of recycler_image_row_item to be a ViewGroup, or a
        // ClassCastException is thrown.
        ViewGroup view= (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_image_row_item,parent,false);
        return new ImageRecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageRecyclerViewHolder holder, int position) {
        final UserImageModel userImageModel = arrayList.get(position);
        // When isCheck is true the image comes from getImage and Picasso loads it asynchronously;
        // otherwise the stored bitmap is shown at once.
        if (userImageModel.isCheck())
        {
            Picasso.get().load(userImageModel.getImage()).into(holder.captImg);

        }
        else
        {
            holder.captImg.setImageBitmap(userImageModel.getBitmap());
        }

        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position bound to this row; what deleting means is up to the
                // listener.
                clickListene.deleteIv(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so the adapter can be created before any images exist.
        return arrayList!= null?arrayList.size():0;
    }

    public class ImageRecyclerViewHolder extends RecyclerView.ViewHolder {
        public ImageView captImg,img;

        public ImageRecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            captImg=itemView.findViewById(R.id.capt_iv);
            img=itemView.findViewById(R.id.delete_iv);
        }
    }
}
