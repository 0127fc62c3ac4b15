/*
 * Shows one support ticket. init reads the ticket id and open flag from the launching intent,
 * shows the chat row only for open tickets, prepares the horizontal image list and requests the
 * ticket's details. The response fills the labels, the trip id and the first discussion message,
 * and hands any images to the adapter. A progress dialog covers the request and is closed in both
 * callbacks. Tapping the chat row opens DiscussionSupportActivity for the same ticket id.
 */
package com.calriria.delivery.clientname.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calriria.delivery.clientname.R;
import com.calriria.delivery.clientname.adapter.ticketsAdapter.TicketDetailsAdapter;
import com.calriria.delivery.clientname.database.SharedPreference;
import com.calriria.delivery.clientname.interfaces.DeleteImageClickListner;
import com.calriria.delivery.clientname.models.tickets.TicketDetails.TicketDetailsInitRes;
import com.calriria.delivery.clientname.models.tickets.TicketDetails.TicketDetailsRes;
import com.calriria.delivery.clientname.models.tickets.TicketDetails.TicketImageRes;
import com.calriria.delivery.clientname.network.ApiClient;
import com.calriria.delivery.clientname.network.ApiInterface;
import com.calriria.delivery.clientname.utility.DialogUtils;
import com.calriria.delivery.clientname.utility.WhiteProgressDialog;
import com.calriria.delivery.clientname.utility.textview.TextViewBold;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The type Ticket details activity.
 */
public class TicketDetailsActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_toolbar_title)
    TextViewBold tvToolbarTitle;

    @BindView(R.id.tv_chat)
    TextView tvChat;

    @BindView(R.id.rl_chat)
    RelativeLayout rlChat;

    @BindView(R.id.tv_ticket_id)
    TextView tvTicketId;

    @BindView(R.id.tv_indus_name)
    TextView tvIndustryType;

    @BindView(R.id.vp_ticket_images)
    ViewPager vpTicketImages;

    @BindView(R.id.tv_issue_type_name)
    TextView tvIssueTypeName;

    @BindView(R.id.tv_subject_name)
    TextView tvSubjectName;

    @BindView(R.id.tv_trip_id)
    TextView tvTripId;

    @BindView(R.id.rv_ticket_img)
    RecyclerView rvTicketImage;

    @BindView(R.id.tv_description_detail)
    TextView tvDescriptionDetail;

    Context mContext;
    SharedPreference sharedPref;
    WhiteProgressDialog progressLoader;
    /**
     * Last parsed ticket body; null until a successful response arrives.
     */
    TicketDetailsRes ticketDetailsRes;
    TicketDetailsAdapter ticketDetailsAdapter;
    /**
     * Null when the adapter is built; set from the response only when the ticket has images.
     */
    List<TicketImageRes> ticketImageList;
    /**
     * Ticket id from the intent extra "ticket_id"; sent to the server and passed on to the
     * discussion screen.
     */
    String sTicketId;
    /**
     * Intent extra "is_open"; the string "1", compared ignoring case, means the ticket is open.
     */
    String ticketStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_details);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mContext = this;
        tvToolbarTitle.setText("Ticket Details");
        sharedPref = SharedPreference.getInstance(mContext);
        progressLoader = new WhiteProgressDialog(mContext, 0);
        sTicketId = getIntent().getStringExtra("ticket_id");
        ticketStatus = getIntent().getStringExtra("is_open");
        // Only "1" shows the chat row; any other value, such as "0", hides it with GONE so it
        // takes no space.
        if (ticketStatus.equalsIgnoreCase("1")) {
            rlChat.setVisibility(View.VISIBLE);
        } else {
            rlChat.setVisibility(View.GONE);
        }

        // Concatenating with an empty string turns a null id into the text "null" instead of
        // throwing.
        tvTicketId.setText("" + sTicketId);
        // The adapter must exist before the request, because the response callback calls
        // setTicketList on it.
        setRecyclerViewForImages();
        callTicketDetailsApi();
    }

    private void setRecyclerViewForImages() {
        rvTicketImage.setLayoutManager(new LinearLayoutManager(mContext));
        // This grid manager replaces the linear one set just above; with a span count of 1 and
        // horizontal orientation the images form a single row that scrolls sideways.
        rvTicketImage.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false));
        // ticketImageList is still null here; the images reach the adapter later through
        // setTicketList.
        ticketDetailsAdapter = new TicketDetailsAdapter(mContext, ticketImageList, itemClickListner);
        rvTicketImage.setAdapter(ticketDetailsAdapter);
    }

    /**
     * Passed to the adapter's constructor; its callback is empty, so a delete tap on an image
     * changes nothing on this screen.
     */
    DeleteImageClickListner itemClickListner = new DeleteImageClickListner() {
        @Override
        public void deleteIv(int position) {
        }
    };

    private void callTicketDetailsApi() {
        // Shown before the request; both callbacks dismiss it, so it closes on success, server
        // error or network failure.
        isLoaderShow(true);
        HashMap<String, String> map = new HashMap<>();
        map.put("ticket_id", sTicketId);
        // The stored user id is read as an int and sent as a string, so 42 becomes "42".
        map.put("user_id", String.valueOf(sharedPref.getInt("user_id")));
        Log.d("UserId", "User id is : " + sharedPref.getInt("user_id"));

        ApiInterface request = ApiClient.getClient().create(ApiInterface.class);
        Call<TicketDetailsInitRes> call = request.callTicketDetails(map);
        call.enqueue(new Callback<TicketDetailsInitRes>() {
            @Override
            public void onResponse(Call<TicketDetailsInitRes> call, Response<TicketDetailsInitRes> response) {
                // Dismissed first so no outcome below leaves the spinner on screen.
                isLoaderShow(false);
                TicketDetailsInitRes tempRes = response.body();

                if (response.isSuccessful()) {
                    // A false status on a successful HTTP reply means the server refused the
                    // request; its message is shown as a toast.
                    if (tempRes.getStatus()) {
                        ticketDetailsRes = tempRes.getResponse();
                        tvIndustryType.setText(ticketDetailsRes.getIndustryType());
                        tvIssueTypeName.setText(ticketDetailsRes.getIssueTypeId());
                        // Both ids write to the same label, and the journey id is written second,
                        // so it wins when both are present. For example, order 15 with journey 8
                        // displays "8".
                        if (ticketDetailsRes.getOrderId() != null) {
                            tvTripId.setText("" + ticketDetailsRes.getOrderId());
                        }

                        if (ticketDetailsRes.getJourneyId() != null) {
                            tvTripId.setText("" + ticketDetailsRes.getJourneyId());
                        }

                        tvSubjectName.setText(ticketDetailsRes.getSubject());

                        // The description comes from the first discussion entry, so the list is
                        // expected to hold at least one message.
                        tvDescriptionDetail.setText(ticketDetailsRes.getDiscussions().get(0).getMessage());
                        // A missing or empty image list hides the RecyclerView; otherwise the
                        // adapter receives the server's list.
                        if (ticketDetailsRes.getTicketImages() != null && ticketDetailsRes.getTicketImages().size() != 0) {
                            rvTicketImage.setVisibility(View.VISIBLE);
                            ticketImageList = ticketDetailsRes.getTicketImages();
                            ticketDetailsAdapter.setTicketList(ticketImageList);
                        } else {
                            rvTicketImage.setVisibility(View.GONE);
                        }

                    } else {
                        Toast.makeText(mContext, tempRes.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // an unsuccessful response has no parsed body
                    DialogUtils.showOkDialogWithDismiss(mContext, tempRes != null ? tempRes.getMessage() : response.message());
                }
            }

            @Override
            public void onFailure(Call<TicketDetailsInitRes> call, Throwable t) {
                isLoaderShow(false);
                Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.rl_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_chat:
                // Passes the same ticket id on, so the discussion screen works on this ticket.
                Intent intent = new Intent(this, DiscussionSupportActivity.class);
                intent.putExtra("ticket_id", sTicketId);
                startActivity(intent);
                break;
        }

    }
    /**
     * Shows or hides the single progress dialog; called with true before the request and with
     * false in each callback.
     */
    void isLoaderShow(boolean isShow) {
        if (isShow) {
            progressLoader.show();
        } else {
            progressLoader.dismiss();
        }
    }
}
