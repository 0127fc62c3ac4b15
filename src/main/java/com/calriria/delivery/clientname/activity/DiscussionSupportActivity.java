/*
 * Shows one support ticket's discussion thread and lets the user add to it. init reads the ticket
 * id, attaches an empty adapter that is wired for load-more, and fetches the first page.
 * onLoadMore moves offset forward by limit and fetches again, and each non-empty page is appended.
 * Sending posts the trimmed text together with the photo held in sImage. On success it clears the
 * input, resets offset and the adapter, and reloads the thread from the first page.
 */
package com.calriria.delivery.clientname.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.adapter.discussion.DiscussionChatAdapter;
import com.calriria.delivery.clientname.constant.ConstVariables;
import com.calriria.delivery.clientname.interfaces.OnLoadMoreListener;
import com.calriria.delivery.clientname.models.discussion.DiscussionInitRes;
import com.calriria.delivery.clientname.models.discussion.DiscussionResponse;
import com.calriria.delivery.clientname.models.discussion.creatediscussion.CreateDiscussionInitRes;
import com.calriria.delivery.clientname.network.ApiClient;
import com.calriria.delivery.clientname.network.ApiInterface;
import com.calriria.delivery.clientname.utility.DialogUtils;
import com.calriria.delivery.clientname.utility.Utils;
import com.calriria.delivery.clientname.utility.WhiteProgressDialog;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The discussion of one support ticket (extra ticket_id), loaded in pages of 10 as the list is
 * scrolled, with a box to send a message and, optionally, a photo.
 */
public class DiscussionSupportActivity extends BaseActivity implements OnLoadMoreListener {

    /**
     * Marks the image-pick result in onActivityResult; results carrying any other request code are
     * ignored there.
     */
    private static final int REQ_PICK_IMAGE = 102;

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_toolbar_title)
    TextViewBold tvToolbarTitle;
    @BindView(R.id.rv_discussion)
    RecyclerView rvDiscussion;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.tv_attach)
    TextView tvAttach;
    @BindView(R.id.tv_send)
    TextView tvSend;

    Context mContext;
    WhiteProgressDialog progressLoader;
    DiscussionChatAdapter discussionChatAdapter;
    /**
     * Taken from the ConstVariables.TICKET_ID extra and used in the toolbar title and in every
     * request body; it is null if the extra is absent.
     */
    String sTicketId;
    /**
     * Base64 JPEG of the photo chosen for the next message; empty when none.
     */
    String sImage = "";
    /**
     * Page size sent as LIMIT, and also the step onLoadMore adds to offset.
     */
    private int limit = 10;
    /**
     * Row offset of the page being requested. For example, after two load-more calls it is 0 + 10
     * + 10 = 20. A successful send puts it back to 0.
     */
    private int offset = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discussion_support);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mContext = this;
        progressLoader = new WhiteProgressDialog(mContext, 0);
        sTicketId = getIntent().getStringExtra(ConstVariables.TICKET_ID);
        tvToolbarTitle.setText(getString(R.string.scr_discussion_title, sTicketId));
        discussionChatAdapter = new DiscussionChatAdapter(mContext);
        // Starts with an empty list; rows arrive only through addAll in the list callback.
        discussionChatAdapter.setData(new ArrayList<DiscussionResponse>(), rvDiscussion);
        discussionChatAdapter.setOnLoadMoreListener(this);
        rvDiscussion.setAdapter(discussionChatAdapter);
        // The first request uses offset 0.
        callGetAllDiscussionList();
    }

    @Override
    public void onLoadMore() {
        // offset is advanced before the request is made, so the call asks for the following page;
        // for example, 10 becomes 20.
        offset = offset + limit;
        callGetAllDiscussionList();
    }

    @OnClick({R.id.tv_back, R.id.tv_attach, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_attach:
                // Lets the user pick any image content; the chosen URI comes back to
                // onActivityResult under REQ_PICK_IMAGE.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQ_PICK_IMAGE);
                break;
            case R.id.tv_send:
                // A message needs text or a photo. Whitespace-only text counts as empty, so a
                // photo alone can be sent with an empty MESSAGE.
                if (TextUtils.isEmpty(etMessage.getText().toString().trim()) && TextUtils.isEmpty(sImage)) {
                    etMessage.setError(getString(R.string.scr_enter_message));
                } else {
                    callCreateDiscussion();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without a URI changes nothing, and any photo chosen earlier
        // stays in sImage.
        if (requestCode == REQ_PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                // Decodes the whole image from the content URI. An unreadable URI throws
                // IOException, which is shown as a toast while sImage keeps its previous value.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                // Replaces any earlier choice, so each message carries at most one photo.
                sImage = Utils.toBase64Jpeg(bitmap);
                tvAttach.setText(getString(R.string.scr_photo_attached));
            } catch (IOException e) {
                Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Requests the page at (offset, limit) for this ticket and the stored user id; the request
     * does not show the progress dialog.
     */
    private void callGetAllDiscussionList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("ticket_id", sTicketId);
        // The stored int user id is sent as its decimal string.
        map.put("user_id", String.valueOf(sharedPref.getInt("user_id")));
        map.put(ConstVariables.OFFSET, String.valueOf(offset));
        map.put(ConstVariables.LIMIT, String.valueOf(limit));

        ApiClient.getClient().create(ApiInterface.class).callGetAllDiscussionList(map).enqueue(new Callback<DiscussionInitRes>() {
            @Override
            public void onResponse(Call<DiscussionInitRes> call, Response<DiscussionInitRes> response) {
                if (response.isSuccessful()) {
                    DiscussionInitRes discussionInitRes = response.body();
                    List<DiscussionResponse> list = discussionInitRes.getResponse();
                    // An empty page leaves the adapter in its loading state, so no further pages
                    // are asked for.
                    if (discussionInitRes.getStatus() && list != null && !list.isEmpty()) {
                        // Appends the page and then calls setLoaded, which takes the adapter out
                        // of its loading state so a further scroll can ask for the next page.
                        discussionChatAdapter.addAll(list);
                        discussionChatAdapter.setLoaded();
                    } else if (offset == 0) {
                        Utils.showToast(mContext, discussionInitRes.getMessage());
                    }
                } else {
                    // A non-2xx reply is only logged and the list stays as it is.
                    Log.e("discussionList", ": onResponse " + response.message());
                }
            }

            @Override
            public void onFailure(Call<DiscussionInitRes> call, Throwable t) {
                // A network failure shows the throwable's message; no retry is made.
                Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Posts the ticket id, user id, the trimmed text and sImage, which is an empty string when no
     * photo is attached. The progress dialog stays up until either callback runs.
     */
    private void callCreateDiscussion() {
        isLoaderShow(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("ticket_id", sTicketId);
        map.put("user_id", String.valueOf(sharedPref.getInt("user_id")));
        map.put(ConstVariables.MESSAGE, etMessage.getText().toString().trim());
        map.put(ConstVariables.DISCUSSION_IMAGE, sImage);

        ApiClient.getClient().create(ApiInterface.class).callCreateDiscussion(map).enqueue(new Callback<CreateDiscussionInitRes>() {
            @Override
            public void onResponse(Call<CreateDiscussionInitRes> call, Response<CreateDiscussionInitRes> response) {
                // The dialog is dismissed first on every response path, and again in onFailure.
                isLoaderShow(false);
                if (response.isSuccessful()) {
                    CreateDiscussionInitRes createDiscussionInitRes = response.body();
                    if (createDiscussionInitRes.getStatus()) {
                        // The input and the photo are cleared so the same message cannot be sent
                        // twice.
                        etMessage.setText("");
                        sImage = "";
                        tvAttach.setText(getString(R.string.scr_attach_photo));
                        // The thread is read again from the start so the new message shows.
                        offset = 0;
                        // The adapter is emptied before the reload so the first page is not added
                        // on top of the rows already shown.
                        discussionChatAdapter.clear();
                        callGetAllDiscussionList();
                    } else {
                        // When the server refuses, the text and photo stay in place so the user
                        // can retry.
                        DialogUtils.showOkDialogWithDismiss(mContext, createDiscussionInitRes.getMessage());
                    }
                } else {
                    Log.e("createDiscussion", ": onResponse " + response.message());
                }
            }

            @Override
            public void onFailure(Call<CreateDiscussionInitRes> call, Throwable t) {
                isLoaderShow(false);
                Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows or dismisses the single progressLoader that callCreateDiscussion uses.
     */
    void isLoaderShow(boolean isShow) {
        if (isShow)
            progressLoader.show();
        else
            progressLoader.dismiss();
    }
}
