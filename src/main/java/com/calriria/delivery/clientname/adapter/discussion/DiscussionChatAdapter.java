/*
 * Shows chat messages in a vertical RecyclerView and arranges each row as either a received admin
 * message or the user's own text or image message. The layout is chosen by comparing each
 * message's sender and receiver ids with the user_id stored in SharedPreference. setData must run
 * first: it stores the list and installs the layout manager plus a scroll listener that calls
 * onLoadMore when the end is near. After a load is triggered, no further loads fire until
 * setLoaded is called, and new pages are then added through addAll or setDiscussionList.
 */
package com.calriria.delivery.clientname.adapter.discussion;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.database.SharedPreference;
import com.calriria.delivery.clientname.interfaces.OnLoadMoreListener;
import com.calriria.delivery.clientname.models.discussion.DiscussionResponse;
import com.calriria.delivery.clientname.utility.DateUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DiscussionChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<DiscussionResponse>discussionList;
    SharedPreference sharedPref;
    RecyclerView mRecyclerView;
    /**
     * View type codes checked in onCreateViewHolder: 0 builds a chat row, 1 builds a progress-bar
     * row.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    //Pagination
    private boolean isLoading;
    /**
     * How close to the last row, counted in rows, the last visible position may come before a load
     * starts.
     */
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;
    private OnLoadMoreListener mOnLoadMoreListener;

    public static final String USER_ID = "11";
    public DiscussionChatAdapter(Context context) {
        this.context = context;
        sharedPref = SharedPreference.getInstance(context);

    }


    /**
     * Installs a vertical LinearLayoutManager and a scroll listener on the given RecyclerView.
     * Unlike setDiscussionList it does not notify, and each call adds one more scroll listener.
     */
    public void setData(List<DiscussionResponse> list,RecyclerView recyclerView){
       this.discussionList = list;
       this.mRecyclerView = recyclerView;
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                totalItemCount = layoutManager.getItemCount();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Example: with 20 rows and last visible position 15, 20 <= 15 + 5, so a load
                // starts; at position 14, 20 > 19 and nothing happens. isLoading is set even when
                // no listener is registered, so only setLoaded re-arms it.
                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    if (mOnLoadMoreListener != null) {
                        mOnLoadMoreListener.onLoadMore();
                    }
                    isLoading = true;
                }
            }
        });
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_discussion_chat, parent, false);
            return new OrderHitoryHolder(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_loading_item, parent, false);
            return new LoadingViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The model is fetched before the holder type is checked, so every bound position must
        // exist in discussionList, including a loading row.
        final DiscussionResponse model = discussionList.get(position);

        if(holder instanceof OrderHitoryHolder){
            OrderHitoryHolder chatHolder = (OrderHitoryHolder) holder;
            // A null entry leaves the row's views untouched.
            if(model != null) {
                discussionDetails(model, chatHolder);
            }
        }

    }
    @Override
    public int getItemCount() {
        return discussionList == null ? 0 : discussionList.size();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.mOnLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Unlike clear, getSize and addAll, this is a no-op when no list has been set; those three
     * need setData or setDiscussionList to have run first.
     */
    public void deleteList() {
        if (discussionList != null) {
            discussionList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the three blocks of one row: received text (llReceiver), sent text (llSender) and sent
     * image (llImage). discussionDetails makes one of them visible and hides the others.
     */
    class OrderHitoryHolder extends RecyclerView.ViewHolder {
        private TextView tvQuantityAdd,tvSender,tvReceiver,tvSenderTime,tvAdminTime,tvSenderImgTime;
        private LinearLayout llSender,llReceiver,llImage;
        ImageView ivSender,ivReciever,ivSentImagesBySender;
        public OrderHitoryHolder(@NonNull View view) {
            super(view);
            tvSender = view.findViewById(R.id.tv_sender);
            tvReceiver = view.findViewById(R.id.tv_receiver);
            llSender = view.findViewById(R.id.ll_sender);
            ivSender = view.findViewById(R.id.iv_sender);
            ivReciever = view.findViewById(R.id.iv_receiver);
            ivSentImagesBySender = view.findViewById(R.id.iv_sender_images);
            llReceiver = view.findViewById(R.id.ll_receiver);
            llImage = view.findViewById(R.id.ll_image_sender);

            tvSenderTime = view.findViewById(R.id.tv_time_sender);
            tvAdminTime = view.findViewById(R.id.tv_time_admin);
            tvSenderImgTime = view.findViewById(R.id.tv_img_send_time);
        }
    }
    static class LoadingViewHolder extends RecyclerView.ViewHolder {

        public ProgressBar progressBar;

        public LoadingViewHolder(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
        }
    }
    /**
     * Call this once a page requested through onLoadMore has arrived; until then the scroll
     * listener triggers no further loads.
     */
    public void setLoaded() {
        isLoading = false;
    }

    /**
     * Ids are compared as strings. For example, with a stored user_id of 42, sender "0" and
     * receiver "42" show a received admin message, and sender "42" and receiver "0" show the
     * user's own message. Any other pair changes nothing in the holder.
     */
    public void discussionDetails(DiscussionResponse response, OrderHitoryHolder holder) {

        //Here Admin
        if(response.getSenderId().equalsIgnoreCase("0") && response.getReceiverId().
                equalsIgnoreCase(String.valueOf(sharedPref.getInt("user_id")))){

            holder.llReceiver.setVisibility(View.VISIBLE);
            holder.llSender.setVisibility(View.GONE);
            holder.llImage.setVisibility(View.GONE);

            // Converts the HTML message to plain text, drops newlines and trims, so "<p>Hello</p>"
            // becomes "Hello". An empty message leaves the TextView's earlier text in place.
            String adminMssage = Html.fromHtml(response.getMessage()).toString().replaceAll("\n", "").trim();
            if(!response.getMessage().equalsIgnoreCase("")) {
                holder.tvReceiver.setText(""+adminMssage);
            }
            // Picasso rejects an empty path, so an empty stored user_image is passed as null,
            // which shows the placeholder.
            Picasso.get()
                    .load(sharedPref.getString("user_image").isEmpty() ? null : sharedPref.getString("user_image"))
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.ic_user_placeholder)
                    .error(R.drawable.ic_user_placeholder)
                    .into(holder.ivReciever);

            if(response.getDiscussionDt()!=null) {
                String time = DateUtil.getHRMin(response.getDiscussionDt());
                holder.tvAdminTime.setText(time);
            }
        }else if(response.getSenderId().equalsIgnoreCase(
                String.valueOf(sharedPref.getInt("user_id"))) && response.getReceiverId().equalsIgnoreCase("0")){

            holder.llReceiver.setVisibility(View.GONE);
            holder.llSender.setVisibility(View.VISIBLE);
            holder.llImage.setVisibility(View.GONE);

            String yourMssage = Html.fromHtml(response.getMessage()).toString().replaceAll("\n", "").trim();

            if(!response.getMessage().equalsIgnoreCase("")) {

                holder.tvSender.setText(""+yourMssage);

            }
            if(response.getDiscussionDt()!=null) {
                String time = DateUtil.getHRMin(response.getDiscussionDt());
                holder.tvSenderTime.setText(time);
            }

            // The sender avatar and the image time label are filled only when the message carries
            // a user.
            if(response.getUser()!=null){
                Picasso.get()
                        .load(response.getUser().getImage())
                        .placeholder(R.drawable.ic_user_placeholder)
                        .error(R.drawable.ic_user_placeholder)
                        .into(holder.ivSender);

                String time = DateUtil.getHRMin(response.getDiscussionDt());
                holder.tvSenderImgTime.setText(time);

            }
            // A non-empty msgImage together with a user switches the row from the text block to
            // the image block, so a message never shows both at once.
            if(!response.getMsgImage().equalsIgnoreCase("") && response.getUser()!=null){
                holder.llSender.setVisibility(View.GONE);
                holder.llImage.setVisibility(View.VISIBLE);
                Picasso.get()
                        .load(response.getMsgImage())
                        .into(holder.ivSentImagesBySender);
            }

        }
    }
    /**
     * discussionList is the same object that was passed in, so getSize, clear and addAll read and
     * change the caller's list too.
     */
    public int getSize() {
        return discussionList.size();
    }

    public void clear() {
        discussionList.clear();
        notifyDataSetChanged();
    }
    public void addAll(List<DiscussionResponse> list) {
        discussionList.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * Returns the live list itself; changes made through it appear only after a notify call.
     */
    public List<DiscussionResponse> getArrayList() {
        return discussionList;
    }
    /**
     * Replaces the list and redraws at once, leaving in place the layout manager and scroll
     * listener that setData installed.
     */
    public void setDiscussionList(List<DiscussionResponse> discussionList) {
        this.discussionList = discussionList;
        notifyDataSetChanged();
    }


}
